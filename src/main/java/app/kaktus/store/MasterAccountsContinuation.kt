/*
 * Calls the store's account sync with its flag false and returns its result.
 */
package app.kaktus.store

class MasterAccountsContinuation(@JvmField val store: MasterAccountsStore) {

    suspend operator fun invoke(): Any = store.syncAccounts(false)
}
