package app.kaktus.mobil.feature.navigation.root

import ui.arch.NavigationChild
import ui.arch.ViewModelFactory
import component.ComponentContext
import securityoverlay.SecurityOverlayComponent
import kotlinx.serialization.Serializable

/**
 * A single serializable case, so the security overlay can be saved and restored like the other
 * destination types.
 */
@Serializable
sealed class SecurityOverlayDestination : ViewModelFactory<SecurityOverlayScreen> {
    @Serializable
    data object SecurityOverlay : SecurityOverlayDestination() {
        override fun create(componentContext: ComponentContext): NavigationChild =
            SecurityOverlayScreen.SecurityOverlayScreenImpl(
                SecurityOverlayComponent(componentContext),
            )
    }
}
