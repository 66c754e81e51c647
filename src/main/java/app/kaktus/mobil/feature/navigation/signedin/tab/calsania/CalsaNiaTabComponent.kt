/*
 * Builds the CalsaNia tab's navigation state and lets the tab step back one screen. restore passes
 * four things to restoreNavigationState: the private stack, the destination serializer, the given
 * initial list, and a factory that calls each destination's create. It then wraps that result with
 * a componentScope scope, and reset edits the same stack.
 */
package app.kaktus.mobil.feature.navigation.signedin.tab.calsania

import core.restoreNavigationState
import flow.NavigationState
import com.arkivanov.decompose.router.stack.StackNavigation as BackStackNavigator
import scope.componentScope
import stackstate.toNavigationState
import tabs.TabComponent
import tabs.TabContext

class CalsaNiaTabComponent : TabComponent {

    private val stack = BackStackNavigator<CalsaNiaTabDestination>()

    override fun restore(
        context: TabContext,
        initialStack: List<CalsaNiaTabDestination>
    ): NavigationState {
        return toNavigationState(
            context.restoreNavigationState(
                stack,
                CalsaNiaTabDestination.serializer(),
                { initialStack },
                { destination, componentContext -> destination.create(componentContext) },
            ),
            componentScope(context),
        )
    }

    /**
     * A stack of three entries becomes two, while a single-entry or empty stack stays as it is.
     */
    override fun reset() {
        // Drops the top entry unless it is the only one left
        stack.navigate(
            transformer = { stack ->
                if (stack.size > 1) stack.dropLast(1) else stack
            },
            onComplete = { newStack, oldStack ->
                newStack.size
                oldStack.size
            }
        )
    }
}
