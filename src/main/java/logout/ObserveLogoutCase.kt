/*
 * A flow use case without arguments that turns the authentication store's logout events into a
 * flow of session events. The work for each event is done by ObserveLogoutFlowCase, which receives
 * this case. The fields are internal so that code in this module can reach the cache, database,
 * stores, lock manager and auth providers through it.
 */
package logout

import app.kaktus.mobil.persistence.database.AppDatabase
import app.kaktus.store.DeviceRegistrationRepository
import app.kaktus.store.TrackingStore
import app.session.SessionEvent
import authstore.AuthenticationStore
import co.touchlab.kermit.Logger
import inmemorycache.InMemoryCacheManager
import kotlinx.coroutines.flow.Flow
import lock.LockManager
import store.StoreContext
import tools.AuthProviderRefresher
import usecase.FlowUseCase

/**
 * Reacts to logout and lock events from the authentication store: each event clears the session
 * data it ends (see [ObserveLogoutFlowCase]) and is then passed on, so the root can leave the
 * signed-in area.
 */
class ObserveLogoutCase(
    private val sessionRepository: AuthenticationStore,
    internal val settingsStorage: InMemoryCacheManager,
    internal val database: AppDatabase,
    internal val analytics: TrackingStore,
    internal val logoutService: StoreContext,
    internal val pushManager: DeviceRegistrationRepository,
    internal val lockManager: LockManager,
    internal val authProviders: AuthProviderRefresher,
) : FlowUseCase<Unit, SessionEvent>() {
    /**
     * A fixed tag for this case's log lines.
     */
    internal val logger = Logger.withTag("ObserveLogoutCase")

    /**
     * Each call builds a new flow over the same store event source; args is Unit.
     */
    override fun build(args: Unit): Flow<SessionEvent> =
        ObserveLogoutFlowCase(sessionRepository.logoutEvents, this)
}
