/*
 * Declares widget session storage: save encrypted tokens with an access-token lifetime in seconds,
 * read the session, load the refresh token, clear.
 */
package authstore

import app.session.SessionState

interface WidgetAuthenticationStore {
    suspend fun saveSession(encAccessToken: String, encRefreshToken: String, encContactId: String, accessTokenTtlSec: Long)
    fun getSession(): SessionState.Available?
    suspend fun loadRefreshToken(): String?
    suspend fun clearSession()
}
