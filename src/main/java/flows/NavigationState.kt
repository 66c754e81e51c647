/*
 * Navigators hand out their Decompose child stack as a StateFlow through these aliases and
 * NavigationStateFlows. Both create and combine convert the stack with stateflow.toStateFlow,
 * bound to the caller's scope.
 */
package flows

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import stateflow.toStateFlow

/**
 * A state a component holds and observes, such as its child stack.
 */
typealias StateHolder<T> = StateFlow<T>

/**
 * A navigator's child stack as a StateFlow.
 */
typealias NavigationState<C, T> = StateHolder<ChildStack<C, T>>

/**
 * Turns a Decompose child stack into the StateFlow a navigator hands out; it follows the stack
 * for as long as [scope] is active.
 */
object NavigationStateFlows {
    // C and T must be non-null types because Decompose's ChildStack requires non-null
    // configurations and instances. combine only forwards here, so both names give the same
    // result.
    fun <C : Any, T : Any> create(stack: Value<ChildStack<C, T>>, scope: CoroutineScope): NavigationState<C, T> =
        stack.toStateFlow(scope)

    // The onboarding navigator asks for the same under this name.
    fun <C : Any, T : Any> combine(stack: Value<ChildStack<C, T>>, scope: CoroutineScope): NavigationState<C, T> =
        create(stack, scope)
}
