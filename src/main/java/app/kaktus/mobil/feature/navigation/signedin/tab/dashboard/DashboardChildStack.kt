package app.kaktus.mobil.feature.navigation.signedin.tab.dashboard

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.KSerializer
import stackrestore.restoreStack

/**
 * The dashboard tab's stack is built with the untyped (destination, context) factory of its Koin
 * module, so each child is handed out as Any.
 */
internal fun <C : Any> ComponentContext.childStack(
    source: StackNavigation<C>,
    serializer: KSerializer<C>,
    initialStack: () -> List<C>,
    childFactory: (Any?, Any?) -> Any?,
): Value<ChildStack<C, Any>> = restoreStack(source, serializer, initialStack, childFactory)
