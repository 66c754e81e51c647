package stackrestore

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.KSerializer

/**
 * A tab's child stack: restored from saved state when there is one, else built from initialStack.
 * The child factory is the untyped (destination, context) factory the Koin modules also use.
 */
fun <C : Any> ComponentContext.restoreStack(
    source: StackNavigation<C>,
    serializer: KSerializer<C>,
    initialStack: () -> List<C>,
    childFactory: (Any?, Any?) -> Any?,
): Value<ChildStack<C, Any>> =
    // System back pops the tab's stack while it holds more than its first screen.
    childStack(source, serializer, initialStack, handleBackButton = true, childFactory = { destination, context -> childFactory(destination, context)!! })
