package garviria

import app.kaktus.mobil.network.rest.dto.request.RefreshTokenRequestDto

/**
 * Each session call except refreshSession is keyed only by a session id string; refreshSession
 * takes the same body type AccountApi.refreshToken uses.
 */
internal interface SessionApi {
    suspend fun getSessionStatus(sessionId: String)
    suspend fun refreshSession(request: RefreshTokenRequestDto)
    suspend fun closeSession(sessionId: String)
    suspend fun extendSession(sessionId: String)
    suspend fun validateSession(sessionId: String)
}
