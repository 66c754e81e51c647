/*
 * Gives the logout flow the names it calls for clearing notification history and all stores, for
 * setting the lock flags, and for two accessors on the logout case. The lock mapping is reached
 * only through named arguments, because positional calls with two Booleans resolve to
 * LockManager's own update. update(locking = true, isLoggedIn = true) leaves isUnlocked false and
 * isFromSignIn true.
 */
package logout

import app.kaktus.store.DeviceRegistrationRepository
import dashboard.storage.DashboardSortingDao
import java.util.function.Supplier
import lock.LockManager
import store.StoreContext

/**
 * Forgets which push notifications the signed-out user has seen.
 */
internal suspend fun DeviceRegistrationRepository.clear() = settingsStore.clearLastSeenNotifications()

/** Logging out empties every store of the session, the stored tokens among them. */
internal suspend fun StoreContext.logout() = clearAll()

/**
 * Logout and lock both lock the session; after a logout the next session comes from a sign-in,
 * after a lock from the unlock.
 */
internal fun LockManager.update(locking: Boolean, isLoggedIn: Boolean) =
    update(isUnlocked = !locking, isFromSignIn = isLoggedIn)

/**
 * The log adapter whose lines a logout clears. The app's log writers (kermit's platform writer and
 * crashreporting.CrashlyticsLogger) hand each line on at once and keep none, so there is nothing
 * of the session to drop.
 */
internal object FloggerLogAdapter {
    fun clear() = Unit
}

/**
 * This always returns the same object, so every logout case shares it.
 */
internal val ObserveLogoutCase.floggerLogAdapter: FloggerLogAdapter get() = FloggerLogAdapter

/**
 * The cache the first commit empties before the tables: the only one in the tree with a
 * `deleteItem()`, the dashboard's saved order (the database's sorting table).
 */
internal val ObserveLogoutCase.invoicesCache: Supplier<DashboardSortingDao> get() = Supplier { database.sortingDao }
