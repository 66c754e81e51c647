package core

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.KSerializer

/**
 * A tab's child stack: restored from saved state when there is one, else built from initialStack.
 */
fun <C : Any, T : Any> ComponentContext.restoreNavigationState(
    source: StackNavigation<C>,
    serializer: KSerializer<C>,
    initialStack: () -> List<C>,
    childFactory: (C, ComponentContext) -> T,
): Value<ChildStack<C, T>> = childStack(source, serializer, initialStack, childFactory = childFactory)
