package logout

import app.kaktus.mobil.persistence.database.AppDatabase
import authstore.AuthenticationStore
import inmemorycache.InMemoryCacheManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import logging.Logger
import navigation.Navigator
import notification.Notifier
import app.kaktus.store.DeviceRegistrationRepository
import store.LogoutService
import app.kaktus.store.TrackingStore
import usecase.FlowUseCase

/**
 * Reacts to logout events from the authentication store and runs the logout service for each one.
 */
class ObserveLogoutFlowCase(
    private val sessionRepository: AuthenticationStore,
    private val settingsStorage: InMemoryCacheManager,
    private val navigator: Navigator,
    private val database: AppDatabase,
    private val analytics: TrackingStore,
    private val logoutService: LogoutService,
    private val notifier: Notifier,
    private val pushManager: DeviceRegistrationRepository,
) : FlowUseCase<Unit, Unit>() {
    private val logger = Logger.withTag("ObserveLogoutCase")

    override fun build(args: Unit): Flow<Unit> {
        return flow<Unit> {
            // Collecting the store's logout events directly means each emitted event triggers one
            // logout; this flow never completes on its own.
            emitAll(sessionRepository.getLogoutEvents())
        }.onEach {
            logger.d { "Logout triggered" }
            // Runs once per event, so duplicate events cause repeated logout calls.
            logoutService.logout()
        }
    }
}
