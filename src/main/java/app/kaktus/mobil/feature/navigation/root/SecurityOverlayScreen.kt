package app.kaktus.mobil.feature.navigation.root

import ui.arch.NavigationChild
import securityoverlay.SecurityOverlayState

/**
 * This is the only child the security overlay slot can show; an empty slot means no overlay.
 */
internal sealed interface SecurityOverlayScreen : NavigationChild {

    data class SecurityOverlay(val screen: SecurityOverlayState) : SecurityOverlayScreen

}
