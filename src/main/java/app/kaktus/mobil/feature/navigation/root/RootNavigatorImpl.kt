/*
 * Drives the app's root navigation through three independent slots: the main screen, an overlay
 * for force-update and maintenance, and a security overlay shown while paused. Each create method
 * turns one SlotNavigation into a Decompose child slot on the given context and exposes it as a
 * StateFlow tied to that context's lifecycle scope. The show, dismiss and lifecycle methods only
 * send activate or dismiss commands to the matching SlotNavigation, and the slot then builds the
 * child from the destination.
 */
package app.kaktus.mobil.feature.navigation.root

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import rootnavigation.NavigationHost
import stateflow.toStateFlow
import authstore.AuthenticationStore

class RootNavigatorImpl(
    internal val securedStorage: AuthenticationStore
) : NavigationHost {

    /**
     * Internal so createSlotCoroutine can log storage failures under this tag.
     */
    internal val logger = Logger.withTag("RootNavigatorImpl")

    private val rootSlot = SlotNavigation<RootDestination>()
    private val rootOverlaySlot = SlotNavigation<RootOverlayDestination>()
    private val securityOverlaySlot = SlotNavigation<SecurityOverlayDestination>()

    /**
     * runBlocking holds the calling thread until the storage read ends, because the initial
     * configuration must be returned synchronously; a failed read falls back to Login. Back-button
     * handling is off for this slot.
     */
    override fun createRoot(componentContext: ComponentContext): StateFlow<ChildSlot<RootDestination, RootChild>> = componentContext.childSlot(
        rootSlot,
        RootDestination.serializer(),
        { runBlocking { createSlotCoroutine(this@RootNavigatorImpl) } },
        "DefaultChildSlot",
        false,
        { destination, childContext -> destination.create(childContext) }
    ).toStateFlow(componentContext.coroutineScope())

    /**
     * Starts empty, and its key differs from the other slots' keys so that their saved states stay
     * apart.
     */
    override fun createOverlay(componentContext: ComponentContext): StateFlow<ChildSlot<RootOverlayDestination, RootOverlayScreen>> = componentContext.childSlot(
        rootOverlaySlot,
        RootOverlayDestination.serializer(),
        { null },
        "RootOverlay slot",
        false,
        { destination, childContext -> destination.create(childContext) }
    ).toStateFlow(componentContext.coroutineScope())

    override fun createSecurityOverlay(componentContext: ComponentContext): StateFlow<ChildSlot<SecurityOverlayDestination, SecurityOverlayScreen>> = componentContext.childSlot(
        securityOverlaySlot,
        SecurityOverlayDestination.serializer(),
        { null },
        "SecurityOverlay slot",
        false,
        { destination, childContext -> destination.create(childContext) }
    ).toStateFlow(componentContext.coroutineScope())

    override fun showForceUpdate() = rootOverlaySlot.activate(RootOverlayDestination.ForceUpdate)

    /**
     * onComplete is handed to activate and runs once the slot has switched.
     */
    override fun showLogin(onComplete: () -> Unit) = rootSlot.activate(RootDestination.Login, onComplete)

    /**
     * The timestamp is taken when showSignedIn is called, so each call builds a new signed-in
     * area.
     */
    override fun showSignedIn(onComplete: () -> Unit) = rootSlot.activate(
        RootDestination.SignedIn(Clock.System.now().toEpochMilliseconds()),
        onComplete
    )

    override fun dismissOverlay(onComplete: (isSuccess: Boolean) -> Unit) = rootOverlaySlot.dismiss(onComplete)

    /**
     * Replaces whatever the root overlay slot held.
     */
    override fun showMaintenance() = rootOverlaySlot.activate(RootOverlayDestination.Maintenance)

    override fun showOnboarding() = rootSlot.activate(RootDestination.Onboarding)

    override fun showBiometricLock() = rootSlot.activate(RootDestination.BiometricLock)

    override fun onPause() = securityOverlaySlot.activate(SecurityOverlayDestination.SecurityOverlay)

    /**
     * Dismissing empties the security overlay slot.
     */
    override fun onResume() = securityOverlaySlot.dismiss()
}
