package app.kaktus.mobil.feature.navigation.signedin.tab.dashboard

import C9.h_2
import N9.j_2
import app.kaktus.mobil.feature.ui.ixderix.IxdeRixArgs
import args.NavigationArgs
import dashboard.di.DashboardModuleFactory
import dashboard.di.DashboardStackHolder
import dashboard.TabNavigator
import fe.u_2
import flows.NavigationStateFlows
import lambdas.InitialStackProvider
import state.NavigationState

/**
 * Each open method differs only in the destination it hands to u_2.j0 with the current stack.
 * Every one passes a second callback that ignores both of its arguments.
 */
class DashboardTabNavigator : TabNavigator {

    /**
     * One instance is shared by reset, the open methods and navigatorState, so all of them work on
     * the same back stack.
     */
    val backStackNavigator = j_2<DashboardTabDestination>()

    override fun reset() {
        // For an empty stack or one with a single entry, the first lambda returns that same stack;
        // u_2.P only sees stacks with two or more entries.
        backStackNavigator.b(
            // A stack with a single entry is left as it is
            { stack -> stack.takeIf { it.size > 1 }?.let { u_2.P(it) } ?: stack },
            { newStack, oldStack ->
                newStack.size
                oldStack.size
            },
        )
    }

    override fun openVoice() {
        val voice = DashboardTabDestination.Voice
        backStackNavigator.b(
            { currentStack -> u_2.j0(voice, currentStack) },
            { _, _ -> },
        )
    }

    /**
     * The same backStackNavigator goes into h_2.d, so later open and reset calls act on the stack
     * behind the returned state. initialStack is passed in together with the value 2.
     */
    override fun navigatorState(
        scope: DashboardStackHolder,
        initialStack: List<DashboardTabDestination>
    ): NavigationState = NavigationStateFlows.create(
        h_2.d(
            scope,
            backStackNavigator,
            DashboardTabDestination.serializer(),
            InitialStackProvider(2, initialStack),
            DashboardModuleFactory(0),
        ),
        NavigationArgs.of(scope),
    )

    override fun openPushNotifications() {
        val pushNotifications = DashboardTabDestination.PushNotificationList
        backStackNavigator.b(
            { currentStack -> u_2.j0(pushNotifications, currentStack) },
            { _, _ -> },
        )
    }

    override fun openSms() {
        val sms = DashboardTabDestination.Sms
        backStackNavigator.b(
            { currentStack -> u_2.j0(sms, currentStack) },
            { _, _ -> },
        )
    }

    override fun openData() {
        val data = DashboardTabDestination.Data
        backStackNavigator.b(
            { currentStack -> u_2.j0(data, currentStack) },
            { _, _ -> },
        )
    }

    override fun openPersonalization() {
        val personalization = DashboardTabDestination.JalvaRix
        backStackNavigator.b(
            { currentStack -> u_2.j0(personalization, currentStack) },
            { _, _ -> },
        )
    }

    override fun openIxdeRix() {
        // A new IxdeRix with both flags false is built on every call.
        val ixdeRix = DashboardTabDestination.IxdeRix(IxdeRixArgs(false, false))
        backStackNavigator.b(
            { currentStack -> u_2.j0(ixdeRix, currentStack) },
            { _, _ -> },
        )
    }

    override fun openLanneZa() {
        val lanneZa = DashboardTabDestination.LanneZa
        backStackNavigator.b(
            { currentStack -> u_2.j0(lanneZa, currentStack) },
            { _, _ -> },
        )
    }
}
