/*
 * Calls the security questions store's data sync with its flag false and returns its result.
 */
package app.kaktus.store

class SecuritySyncDataContinuation(@JvmField val store: SecurityQuestionsStore) {

    suspend operator fun invoke(): Any = store.syncData(false)
}
