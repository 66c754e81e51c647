/*
 * Holds the single screen the security overlay slot can show, wrapping the imported security
 * overlay component.
 */
package app.kaktus.mobil.feature.navigation.root

import ui.arch.NavigationChild
import app.security.SecurityOverlayScreen as SecurityOverlayComponent

sealed interface SecurityOverlayScreen : NavigationChild {

    data class SecurityOverlay(val screen: SecurityOverlayComponent) : SecurityOverlayScreen

}
