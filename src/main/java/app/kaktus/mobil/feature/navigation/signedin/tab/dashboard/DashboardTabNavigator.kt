package app.kaktus.mobil.feature.navigation.signedin.tab.dashboard

import app.kaktus.mobil.feature.ui.ixderix.IxdeRixArgs
import args.NavigationArgs
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import dashboard.di.DashboardModuleFactory
import dashboard.di.DashboardStackHolder
import dashboard.TabNavigator
import flows.NavigationStateFlows
import lambdas.InitialStackProvider
import state.NavigationState

/**
 * Each open method differs only in the destination it appends to the current stack.
 * Every one passes a second callback that ignores both of its arguments.
 */
class DashboardTabNavigator : TabNavigator {

    /**
     * One instance is shared by reset, the open methods and navigatorState, so all of them work on
     * the same back stack.
     */
    val backStackNavigator = StackNavigation<DashboardTabDestination>()

    override fun reset() {
        // For an empty stack or one with a single entry, the first lambda returns that same stack;
        // dropLast only sees stacks with two or more entries.
        backStackNavigator.navigate(
            // A stack with a single entry is left as it is
            { stack -> stack.takeIf { it.size > 1 }?.let { it.dropLast(1) } ?: stack },
            { newStack, oldStack ->
                newStack.size
                oldStack.size
            },
        )
    }

    override fun openVoice() {
        val voice = DashboardTabDestination.Voice
        backStackNavigator.navigate(
            { currentStack -> currentStack + voice },
            { _, _ -> },
        )
    }

    /**
     * The same backStackNavigator goes into childStack, so later open and reset calls act on the stack
     * behind the returned state. initialStack is passed in together with the value 2.
     */
    override fun navigatorState(
        scope: DashboardStackHolder,
        initialStack: List<DashboardTabDestination>
    ): NavigationState = NavigationStateFlows.create(
        scope.childStack(
            source = backStackNavigator,
            serializer = DashboardTabDestination.serializer(),
            initialStack = InitialStackProvider(2, initialStack),
            childFactory = DashboardModuleFactory(0),
        ),
        NavigationArgs.of(scope),
    )

    override fun openPushNotifications() {
        val pushNotifications = DashboardTabDestination.PushNotificationList
        backStackNavigator.navigate(
            { currentStack -> currentStack + pushNotifications },
            { _, _ -> },
        )
    }

    override fun openSms() {
        val sms = DashboardTabDestination.Sms
        backStackNavigator.navigate(
            { currentStack -> currentStack + sms },
            { _, _ -> },
        )
    }

    override fun openData() {
        val data = DashboardTabDestination.Data
        backStackNavigator.navigate(
            { currentStack -> currentStack + data },
            { _, _ -> },
        )
    }

    override fun openPersonalization() {
        val personalization = DashboardTabDestination.JalvaRix
        backStackNavigator.navigate(
            { currentStack -> currentStack + personalization },
            { _, _ -> },
        )
    }

    override fun openIxdeRix() {
        // A new IxdeRix with both flags false is built on every call.
        val ixdeRix = DashboardTabDestination.IxdeRix(IxdeRixArgs(false, false))
        backStackNavigator.navigate(
            { currentStack -> currentStack + ixdeRix },
            { _, _ -> },
        )
    }

    override fun openLanneZa() {
        val lanneZa = DashboardTabDestination.LanneZa
        backStackNavigator.navigate(
            { currentStack -> currentStack + lanneZa },
            { _, _ -> },
        )
    }
}
