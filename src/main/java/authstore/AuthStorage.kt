package authstore

import authmodel.AuthenticationData
import kotlinx.coroutines.flow.Flow

/**
 * Gives access to auth data, the device id and the stored refresh token.
 */
interface AuthStorage {

    val authFlow: Flow<AuthenticationData>

    val deviceIdFlow: Flow<String?>

    val deviceIdValue: String?

    suspend fun clearTokens()

    suspend fun getStoredRefreshToken(): String?

    suspend fun saveToken(token: String)
}
