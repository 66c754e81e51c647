/*
 * Makes sure a widget has a usable session. An existing session is left alone, and a missing one
 * is rebuilt from the stored refresh token. Without either, the call fails. A rebuild calls the
 * session API, stores the returned tokens and then asks the widget refresher to update the widgets
 * only.
 */
package app.widget.usecase

import androidx.annotation.VisibleForTesting
import app.kaktus.mobil.network.rest.dto.request.RefreshTokenRequestDto
import co.touchlab.kermit.Logger
import authstore.DeviceIdProvider
import authstore.WidgetAuthenticationStore
import app.widget.WidgetRefresher
import network.result.converter.ApiResult
import garviria.SessionApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import usecase.UseCase

/**
 * Restores the session tokens from a stored refresh token when no session is available.
 */
class UnlockTokenForWidgetCase(
    private val tokenStorage: WidgetAuthenticationStore,
    private val authApi: SessionApi,
    private val widgetRefresher: WidgetRefresher,
    private val deviceIdProvider: DeviceIdProvider,
) : UseCase<Unit, Unit>() {

    private val logger = Logger.withTag("UnlockTokenForWidgetCase")

    /**
     * Serializes unlock calls, so concurrent callers check the session and refresh one at a time.
     */
    private val mutex = Mutex()

    override suspend fun build(input: Unit) {
        return unlockToken()
    }

    suspend fun unlockToken() {
        mutex.withLock {
            val sessionState = tokenStorage.getSession()
            val refreshToken = tokenStorage.loadRefreshToken()
            if (sessionState == null && refreshToken != null) {
                logger.infoIf { "Tokens not initialized but refresh token found. Performing refresh" }
                this.refreshTokens(refreshToken)
            } else if (sessionState == null) {
                throw IllegalStateException("Not authorized, user need to login")
            }
        }
    }

    /**
     * Calling this directly skips both the mutex and the session check in unlockToken.
     */
    @VisibleForTesting
    suspend fun refreshTokens(refreshToken: String) {
        logger.debugIf { "Tokens device id ${deviceIdProvider.getDeviceId()}" }
        val deviceId = deviceIdProvider.getDeviceId();
        // A failed API result is rethrown, so nothing is saved and no widget refresh is requested.
        val tokens = when (val response = authApi.refreshSession(
            RefreshTokenRequestDto(
                deviceId,
                refreshToken,
            )
        )) {
            is ApiResult.Success -> response.data
            is ApiResult.Failure -> throw response.error
        }
        tokenStorage.saveSession(
            tokens.accessToken,
            tokens.expiredAt,
            tokens.refreshToken,
            tokens.contactId,
        )
        // Runs only after the new session has been stored; the dashboard is not refreshed.
        widgetRefresher.refresh(
            refreshDashboard = false,
            refreshWidgets = true,
        )
        logger.infoIf { "Tokens refreshed" }
    }

}
