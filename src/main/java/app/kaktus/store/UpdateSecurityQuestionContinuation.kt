/*
 * Calls the store's security question update with null and returns its result.
 */
package app.kaktus.store

class UpdateSecurityQuestionContinuation(@JvmField val store: SecurityQuestionsStore) {

    suspend operator fun invoke(): Any = store.updateSecurityQuestion(null)
}
