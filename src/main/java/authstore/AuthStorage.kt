package authstore

import kotlinx.coroutines.flow.Flow

/**
 * Which of the customer's lines the app shows (the selected contact id), next to the main line of
 * the session. The names are those the callers use: clearTokens reads the selected id, saveToken
 * selects one, getDeviceIdValue is the main line's contact id.
 */
interface AuthStorage {

    /** Emits each time the selected line turned out to be no longer available. */
    fun getAuthFlow(): Flow<Unit>

    val selectedUserIdFlow: Flow<String?>

    fun getDeviceIdValue(): String?

    suspend fun clearTokens(): String?

    suspend fun setUserNotFound()

    suspend fun saveToken(token: String)
}
