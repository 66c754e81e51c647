package dashboard

import app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination
import dashboard.di.DashboardStackHolder
import state.NavigationState

/**
 * Navigation inside the dashboard tab: each open* call pushes one screen onto the tab's stack,
 * reset pops the top one.
 */
interface TabNavigator {
    fun reset()

    fun navigatorState(scope: DashboardStackHolder, initialStack: List<DashboardTabDestination>): NavigationState

    // The stack holder asks for its stack under this name.
    fun createStack(scope: DashboardStackHolder, initialStack: List<DashboardTabDestination>) = navigatorState(scope, initialStack)

    fun openVoice()
    fun openPushNotifications()
    fun openSms()
    fun openData()
    fun openPersonalization()
    fun openIxdeRix()
    fun openLanneZa()
}
