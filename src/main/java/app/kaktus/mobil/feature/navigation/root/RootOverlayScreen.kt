/*
 * Lists the screens the root overlay slot can show, each holding the component or state that its
 * content needs.
 */
package app.kaktus.mobil.feature.navigation.root

import ui.arch.NavigationChild
import app.forceupdate.ScreenComponent
import maintenance.MaintenanceScreenState

sealed interface RootOverlayScreen : NavigationChild {

    data class ForceUpdate(val screen: ScreenComponent) : RootOverlayScreen

    data class Maintenance(val screen: MaintenanceScreenState) : RootOverlayScreen

}
