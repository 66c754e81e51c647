package rootnavigation

import app.kaktus.mobil.feature.navigation.root.RootChild
import app.kaktus.mobil.feature.navigation.root.RootDestination
import app.kaktus.mobil.feature.navigation.root.RootOverlayDestination
import app.kaktus.mobil.feature.navigation.root.RootOverlayScreen
import app.kaktus.mobil.feature.navigation.root.SecurityOverlayDestination
import app.kaktus.mobil.feature.navigation.root.SecurityOverlayScreen
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import kotlinx.coroutines.flow.StateFlow

/**
 * Lifecycle calls and navigation entry points of the root host: the root slot (login, biometric
 * lock, onboarding, signed-in area), the overlay slot (force update, maintenance) and the security
 * overlay slot.
 */
interface NavigationHost {
    fun createRoot(componentContext: ComponentContext): StateFlow<ChildSlot<RootDestination, RootChild>>
    fun createOverlay(componentContext: ComponentContext): StateFlow<ChildSlot<RootOverlayDestination, RootOverlayScreen>>
    fun createSecurityOverlay(componentContext: ComponentContext): StateFlow<ChildSlot<SecurityOverlayDestination, SecurityOverlayScreen>>

    fun showLogin(onComplete: () -> Unit = {})
    fun showSignedIn(onComplete: () -> Unit = {})
    fun showOnboarding()
    fun showBiometricLock()

    fun showForceUpdate()
    fun showMaintenance()

    /**
     * Empties the overlay slot; onComplete learns whether an overlay was showing.
     */
    fun dismissOverlay(onComplete: (isSuccess: Boolean) -> Unit = {})

    fun onResume()
    fun onPause()

    /** Holds the shared callbacks' helpers for leaving a screen (see app.widgetconfig). */
    companion object
}
