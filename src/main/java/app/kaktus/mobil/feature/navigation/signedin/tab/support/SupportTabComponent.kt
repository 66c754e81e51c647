/*
 * Owns the support tab's back stack. createStack builds the child stack and wraps it as navigation
 * state scoped to the context, and clear sends pop commands through the same navigator.
 */
package app.kaktus.mobil.feature.navigation.signedin.tab.support

import com.arkivanov.decompose.router.stack.StackNavigation as BackStackNavigator
import core.restoreNavigationState
import navigation.NavigationState
import com.arkivanov.decompose.router.stack.ChildStack
import scope.componentScope
import stackstate.toNavigationState
import tabs.StackManager
import tabs.SupportTabStack as TabComponentContext

class SupportTabComponent : StackManager {

    /**
     * Shared by createStack and clear, so clear acts only on the stack this navigator was bound
     * to.
     */
    private val navigation = BackStackNavigator<SupportTabDestination>()

    override fun createStack(
        context: TabComponentContext,
        initialStack: List<SupportTabDestination>
    ): NavigationState<ChildStack<SupportTabDestination, SupportChild>> {
        return toNavigationState(
            context.restoreNavigationState(
                navigation,
                SupportTabDestination.serializer(),
                { initialStack },
                { destination, componentContext -> destination.create(componentContext) }
            ),
            componentScope(context)
        )
    }

    // Pops the top destination unless only the root is left
    override fun clear() {
        // For example, [Support, Support] becomes [Support], while a stack with one entry or none
        // is returned unchanged.
        navigation.navigate(
            transformer = { stack -> stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack },
            onComplete = { newStack, oldStack ->
                newStack.size
                oldStack.size
            }
        )
    }
}
