/*
 * Wraps a fresh Decompose StackNavigation and adds two names for its navigate. Each passes the
 * stack transformer and the completion callback straight through, so both behave identically.
 */
package backstack

import com.arkivanov.decompose.router.stack.StackNavigation

/**
 * A tab's (or onboarding's) back stack navigation; update changes the stack with a transformer and reports the new
 * and old stacks, as Decompose's navigate does.
 */
class BackStackNavigator<C : Any> : StackNavigation<C> by StackNavigation() {

    /**
     * For example, a transformer of { it + config } pushes config, and onComplete then receives
     * the longer new stack and the previous one.
     */
    fun update(
        transformer: (List<C>) -> List<C>,
        onComplete: (newStack: List<C>, oldStack: List<C>) -> Unit,
    ) = navigate(transformer, onComplete)

    // The onboarding navigator names the same change this way.
    fun transformStack(
        transform: (List<C>) -> List<C>,
        onPropagateMutation: (newStack: List<C>, oldStack: List<C>) -> Unit,
    ) = navigate(transform, onPropagateMutation)
}
