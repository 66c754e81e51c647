/*
 * Root view model that starts three flows when it is created and holds the deep link waiting for
 * sign-in. The logout flow moves the root to login or to the biometric lock. A ScreenStateHandler
 * handles the maintenance flow, and each configuration the provider emits becomes an event that
 * starts the content SDK. The root component sets isSignedIn and calls consumeDeepLink on every
 * root change, so a link resolved before sign-in is inserted once the signed-in area shows.
 */
package rootnavigation

import app.kaktus.mobil.feature.navigation.deeplink.DeepLinkDestination
import app.navigation.serializers.DeepLinkParser
import app.maintenance.ObserveMaintenanceStateUseCase
import app.kaktus.mobil.network.rest.dto.response.DorsalinConfigurationDto
import app.session.SessionEvent
import dorsalin.DorsalinConfigurationProvider
import deeplink.InsertDeeplinkCase
import logout.ObserveLogoutCase
import ui.arch.SharedViewModel
import zenrelio.ScreenStateHandler

/**
 * Application-wide view model of the root: resolves deep links and keeps the last one until the
 * signed-in area can open it, and leaves the signed-in area when the session ends or locks.
 */
class ApplicationViewModel(
    val navigationHost: NavigationHost,
    val deepLinkResolver: DeepLinkParser,
    private val insertDeeplinkCase: InsertDeeplinkCase,
    observeLogoutCase: ObserveLogoutCase,
    observeMaintenanceState: ObserveMaintenanceStateUseCase,
    dorsalinConfiguration: DorsalinConfigurationProvider,
) : SharedViewModel<RootNavigationViewState, ViewStateBase>() {

    override val tag: String = "ApplicationViewModel"

    init {
        // The session data is already cleared when an event arrives here.
        startFlowNoArgs(observeLogoutCase) {
            onNext = { event ->
                when (event) {
                    // Both session events replace what the root shows, so the signed-in area and
                    // its screens are left.
                    SessionEvent.LOGGED_OUT -> navigationHost.showLogin()
                    SessionEvent.LOCKED -> navigationHost.showBiometricLock()
                }
            }
        }
        // Over whatever the root shows: the maintenance screen during an outage, the force update
        // when the app is older than the configured minimum, nothing otherwise.
        startFlow(observeMaintenanceState, ObserveMaintenanceStateUseCase.Args(useBffService = true), ScreenStateHandler(3, this))
        // The provider is typed Unit but hands on the decrypted configuration the signed-in area
        // syncs; the root starts the content SDK with it.
        val startContentSdk: (Any) -> Unit = { config ->
            config as DorsalinConfigurationDto
            sendUiEvent(DorsalinInitEvent(config.c1, config.c2))
        }
        // Each configuration the provider emits sends its own init event with that configuration's
        // two values.
        startFlowNoArgs(dorsalinConfiguration) { onNext = startContentSdk }
    }

    /**
     * The last resolved link not yet handed to the signed-in area; a newer link replaces it.
     */
    var pendingRouteAction: DeepLinkDestination? = null

    /**
     * Kept up to date by the root while the signed-in area is shown.
     */
    var isSignedIn: Boolean = false

    /**
     * Hands the pending link to the signed-in area, or keeps it until sign-in completes.
     */
    suspend fun consumeDeepLink() {
        val destination = pendingRouteAction ?: return
        // Before sign-in the link stays pending; the next root change that shows the signed-in
        // area calls this again and hands it over.
        if (!isSignedIn) {
            logger.i("Saved deeplink for later")
            return
        }
        // Cleared before the insert, so a later call finds nothing and the same link is not
        // inserted twice.
        pendingRouteAction = null
        insertDeeplinkCase(destination)
    }
}
