/*
 * Declares the force-update and maintenance overlays as serializable configurations. Each one's
 * create wraps a new component in its RootOverlayScreen variant.
 */
package app.kaktus.mobil.feature.navigation.root

import ui.arch.ViewModelFactory
import app.forceupdate.ScreenComponent
import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import maintenance.MaintenanceScreenState

/**
 * Serializable so the active overlay can be stored as a plain key and rebuilt through create.
 */
@Serializable
sealed class RootOverlayDestination : ViewModelFactory<RootOverlayScreen> {
    @Serializable
    data object ForceUpdate : RootOverlayDestination() {
        override fun create(componentContext: ComponentContext): RootOverlayScreen =
            RootOverlayScreen.ForceUpdate(ScreenComponent(componentContext, 0))
    }

    @Serializable
    data object Maintenance : RootOverlayDestination() {
        override fun create(componentContext: ComponentContext): RootOverlayScreen =
            RootOverlayScreen.Maintenance(MaintenanceScreenState(componentContext))
    }
}
