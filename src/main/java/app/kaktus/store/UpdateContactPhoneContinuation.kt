/*
 * Calls the store's contact phone update with null and returns its result.
 */
package app.kaktus.store

class UpdateContactPhoneContinuation(@JvmField val store: AccountValuesStore) {

    suspend operator fun invoke(): Any = store.updateContactPhone(null)
}
