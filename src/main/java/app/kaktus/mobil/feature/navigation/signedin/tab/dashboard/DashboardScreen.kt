/*
 * Lists the screens the dashboard tab can show, each case wrapping the component that drives it.
 * DashboardTabDestination.create builds every case from a ComponentContext, and being sealed lets
 * a view pick its content with an exhaustive when.
 */
package app.kaktus.mobil.feature.navigation.signedin.tab.dashboard

import app.dashboard.DashboardComponent
import app.voice.VoiceComponent
import contactpermission.SmsComponent as ContactPermissionComponent
import ixdeRix.IxdeRixComponent
import lanneza.ScreenComponent
import dashboard.personalisation.DashboardPersonalisationComponent
import datascreen.DataScreenComponent
import ui.arch.NavigationChild

sealed class DashboardScreen : NavigationChild {

    /**
     * Equality of a case follows the wrapped component's own equals, since screen is the only
     * property.
     */
    data class Dashboard(val screen: DashboardComponent) : DashboardScreen()

    data class JalvaRix(val screen: DashboardPersonalisationComponent) : DashboardScreen()

    data class Data(val screen: DataScreenComponent) : DashboardScreen()

    data class Voice(val screen: VoiceComponent) : DashboardScreen()

    /**
     * The wrapped type is imported under the alias ContactPermissionComponent, so the case name
     * and the component name differ.
     */
    data class Sms(val screen: ContactPermissionComponent) : DashboardScreen()

    /**
     * LanneZa and PushNotificationList both hold a ScreenComponent, so consumers must tell them
     * apart by case, not by the screen's type.
     */
    data class LanneZa(val screen: ScreenComponent) : DashboardScreen()

    data class IxdeRix(val screen: IxdeRixComponent) : DashboardScreen()
    data class PushNotificationList(val screen: ScreenComponent) : DashboardScreen()
}
