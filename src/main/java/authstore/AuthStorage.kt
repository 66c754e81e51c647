package authstore

import kotlinx.coroutines.flow.Flow

/**
 * Which of the customer's lines the app shows (the selected contact id), next to the main line of
 * the session: getSelectedUserId reads the selected id, selectUser selects one, getMainUserId is
 * the main line's contact id.
 */
interface AuthStorage {

    /** Emits each time the selected line turned out to be no longer available. */
    fun getAuthFlow(): Flow<Unit>

    val selectedUserIdFlow: Flow<String?>

    fun getMainUserId(): String?

    suspend fun getSelectedUserId(): String?

    suspend fun setUserNotFound()

    suspend fun selectUser(userId: String)
}
