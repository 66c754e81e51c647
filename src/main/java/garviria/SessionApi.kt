package garviria

import app.kaktus.mobil.network.rest.dto.request.RefreshTokenRequestDto
import app.kaktus.mobil.network.rest.dto.response.AuthTokenResponseDto
import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import app.kaktus.mobil.network.rest.dto.response.LinkedMsisdnResponseDto
import app.kaktus.mobil.network.rest.dto.response.MsisdnResponseDto
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import network.result.converter.ApiResult

/**
 * Calls the home-screen widgets make with their own (secondary) tokens. Each call except
 * refreshSession is keyed only by the contact id of the line the widget shows; refreshSession
 * takes the same body type AccountApi.refreshToken uses.
 */
interface SessionApi {
    suspend fun getSessionStatus(sessionId: String): ApiResult<LinkedMsisdnResponseDto>
    suspend fun refreshSession(request: RefreshTokenRequestDto): ApiResult<AuthTokenResponseDto>
    suspend fun getMainMsisdn(sessionId: String): ApiResult<MsisdnResponseDto>
    suspend fun validateSession(sessionId: String): ApiResult<CreditResponseDto>
    suspend fun getUsage(sessionId: String): ApiResult<UsageItemResponseDto>
}
