/*
 * Declares the session's authentication operations: saving tokens, reading the current session
 * state, logout and lock events, the stored refresh token, and the PrivaRel offer.
 * AuthenticationStoreImpl implements it.
 */
package authstore

import app.session.SessionEvent
import app.session.SessionState as AuthenticationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface AuthenticationStore {

    val loadingFlow: StateFlow<Boolean>

    val logoutEvents: Flow<SessionEvent>

    suspend fun privaRelDeclinedByUser()

    suspend fun saveTokens(
        encAccessToken: String,
        encRefreshToken: String,
        encContactId: String,
        accessTokenTtlSec: Long
    )

    /**
     * Returns the current state at once, without suspending.
     */
    fun getAuthData(): AuthenticationData

    suspend fun shouldOfferPrivaRel(): Boolean

    suspend fun getRefreshToken(): String?

    suspend fun onLogout()

    suspend fun lock()

    suspend fun setBiometricEnabled()

    suspend fun getLoading(): Boolean

    suspend fun resetAuthData()
}
