package app.kaktus.mobil.feature.navigation.root

import ui.arch.NavigationChild
import ui.arch.ViewModelFactory
import component.ComponentContext
import forceupdate.ScreenComponent
import kotlinx.serialization.Serializable
import maintenance.MaintenanceScreenState

/**
 * Overlay destinations are kept separate from root destinations, so they can be saved and restored
 * on their own.
 */
@Serializable
sealed class RootOverlayDestination : ViewModelFactory<RootOverlayScreen> {
    @Serializable
    data object ForceUpdate : RootOverlayDestination() {
        override fun create(componentContext: ComponentContext): NavigationChild =
            RootOverlayScreen.ForceUpdateScreen(ScreenComponent(componentContext, 0))
    }

    @Serializable
    data object Maintenance : RootOverlayDestination() {
        override fun create(componentContext: ComponentContext): NavigationChild =
            RootOverlayScreen.MaintenanceScreen(MaintenanceScreenState(componentContext))
    }
}
