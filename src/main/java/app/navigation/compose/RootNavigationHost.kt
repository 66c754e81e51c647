/*
 * Draws the app's root layers in one full-size Box, from three slot flows of the root view model.
 * The layers go in the order root child, overlay, security cover, so each later layer paints over
 * the earlier ones. Each flow is collected as Compose state, so a change in any slot recomposes
 * the host and swaps the screen shown. An empty slot draws nothing in its layer.
 */
package app.navigation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.forceupdate2.ForceUpdateScreenUi
import app.kaktus.mobil.feature.navigation.root.RootChild
import app.kaktus.mobil.feature.navigation.root.RootOverlayScreen
import lock.BiometricLockScreenUi
import maintenance.MaintenanceScreen
import rootnavigation.RootNavigationViewModel
import webview.LoginScreen

/**
 * Shows the root child, with the force-update or maintenance overlay above it and the security
 * cover above everything while the app is paused.
 */
@Composable
fun RootNavigationHost(root: RootNavigationViewModel) {
    val rootSlot by root.root.collectAsState()
    val overlaySlot by root.overlay.collectAsState()
    val securityOverlaySlot by root.securityOverlay.collectAsState()

    Box(modifier = Modifier.fillMaxSize()) {
        // Only the created child's instance is matched. When the root slot is empty, this layer
        // stays blank instead of failing.
        when (val child = rootSlot.child?.instance) {
            is RootChild.Login -> LoginScreen(child.instance, Modifier.fillMaxSize())
            is RootChild.BiometricLock -> BiometricLockScreenUi(child.instance, Modifier.fillMaxSize())
            is RootChild.Onboarding -> PaymentNavigation(child.instance, Modifier.fillMaxSize(), currentComposer, 0)
            is RootChild.SignedIn -> SignedInNavHost(child.instance, Modifier.fillMaxSize())
            null -> Unit
        }
        when (val overlay = overlaySlot.child?.instance) {
            is RootOverlayScreen.ForceUpdate -> ForceUpdateScreenUi(overlay.screen, Modifier.fillMaxSize())
            is RootOverlayScreen.Maintenance -> MaintenanceScreen(overlay.screen, Modifier.fillMaxSize())
            null -> Unit
        }
        // A plain cover in the theme's background color; it has no content of its own.
        if (securityOverlaySlot.child != null) {
            Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background))
        }
    }
}
