/*
 * Calls the store's contact email update with null and returns its result.
 */
package app.kaktus.store

class UpdateContactEmailContinuation(@JvmField val store: AccountValuesStore) {

    suspend operator fun invoke(): Any = store.updateContactEmail(null)
}
