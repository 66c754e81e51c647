/*
 * Wraps a stream of session events so that each event triggers cleanup before it is passed on. A
 * logout runs the full teardown through the dependencies, while a lock only updates the lock
 * manager. Because the flow is cold, each collector repeats these side effects.
 */
package logout

import app.session.SessionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveLogoutFlowCase(
    private val upstream: Flow<SessionEvent>,
    private val dependencies: ObserveLogoutCase,
) : Flow<SessionEvent> {
    override suspend fun collect(collector: FlowCollector<SessionEvent>) {
        upstream.collect { event ->
            dependencies.settingsStorage.clearAll()
            when (event) {
                SessionEvent.LOGGED_OUT -> {
                    dependencies.logger.d { "Logout event: clearing all data" }

                    dependencies.analytics.anonymize()

                    dependencies.floggerLogAdapter.clear()

                    dependencies.invoicesCache.get().deleteItem()

                    dependencies.database.clearAllTables()

                    dependencies.logoutService.logout()

                    // The clients' cached tokens go with the stored ones, so the next session sends its own.
                    dependencies.authProviders.refreshAuthProviders(refreshPrimary = true, refreshSecondary = true)

                    dependencies.lockManager.update(locking = true, isLoggedIn = true)

                    dependencies.pushManager.clear()
                }

                SessionEvent.LOCKED -> {
                    dependencies.logger.d { "Lock event: clearing in memory cache" }

                    dependencies.lockManager.update(locking = true, isLoggedIn = false)

                }
            }
            // The event is emitted only after its cleanup has finished, so downstream collectors
            // see the already updated state.
            collector.emit(event)
        }
    }
}
