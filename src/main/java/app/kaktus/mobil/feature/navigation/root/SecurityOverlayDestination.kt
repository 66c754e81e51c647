/*
 * Defines the only security overlay configuration. Its create builds the aliased component and
 * wraps it in SecurityOverlayScreen.SecurityOverlay.
 */
package app.kaktus.mobil.feature.navigation.root

import ui.arch.ViewModelFactory
import app.security.SecurityOverlayScreen as SecurityOverlayComponent
import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable

@Serializable
sealed class SecurityOverlayDestination : ViewModelFactory<SecurityOverlayScreen> {
    @Serializable
    data object SecurityOverlay : SecurityOverlayDestination() {
        override fun create(componentContext: ComponentContext): SecurityOverlayScreen =
            SecurityOverlayScreen.SecurityOverlay(
                SecurityOverlayComponent(componentContext),
            )
    }
}
