package app.kaktus.mobil.feature.navigation.signedin.tab.support

import backstack.BackStackNavigator
import componentcontext.NavigationHost
import navargs.NavigationArgs
import navstate.NavigationState
import scope.ComponentScopes
import stateflow.NavigationStateFlows
import tabs.StackManager
import tabs.TabComponentContext

class SupportTabComponent : StackManager {

    /**
     * The same navigator is handed to buildStack and used by clear(), so clear() changes the stack
     * this component built.
     */
    private val navigation = BackStackNavigator<SupportTabDestination>()

    override fun createStack(
        context: TabComponentContext,
        initialStack: List<NavigationArgs>
    ): NavigationState {
        // The initial stack is passed as a lambda and read when the stack is built, and each
        // destination turns into its child through create().
        return NavigationStateFlows.from(
            NavigationHost.buildStack(
                context,
                navigation,
                SupportTabDestination.serializer(),
                { initialStack },
                { destination, componentContext -> destination.create(componentContext) }
            ),
            ComponentScopes.of(context)
        )
    }

    // Pops the top destination unless only the root is left
    override fun clear() {
        // With three entries the stack drops to two; with one or zero entries it is returned
        // unchanged, so the root is never removed.
        navigation.navigate(
            transformer = { stack -> stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack },
            onComplete = { newStack, oldStack ->
                newStack.size
                oldStack.size
            }
        )
    }
}
