/*
 * Restores a signed-in session on unlock. It trades the stored refresh token for a new token set,
 * saves that set and updates the session state. When countWidgets returns zero, it repeats the
 * exchange for the widget token store. Finally it chooses the start screen from the APP consent.
 * Steps run strictly in order, and a missing token or a failed API result throws and stops every
 * later step, so tokens already saved stay saved.
 */
package app.domain.lock

import garviria.AccountApi
import app.kaktus.mobil.network.rest.dto.request.RefreshTokenRequestDto
import app.kaktus.mobil.network.rest.dto.response.AuthTokenResponseDto
import authstore.AuthenticationStore
import authstore.DeviceIdProvider
import authstore.WidgetAuthenticationStore
import consent.ConsentType
import kotlin.Unit
import co.touchlab.kermit.Logger
import navigation.StartDestination
import network.result.converter.ApiResult
import lock.LockManager as SessionState
import app.kaktus.store.ConsentsStore
import usecase.UseCase
import platform.TokenChecker

class UnlockTokenAndInitializeStoreCase(
    private val tokenStorage: AuthenticationStore,
    private val authRepository: WidgetAuthenticationStore,
    private val widgetTokenSource: TokenChecker,
    private val tokenStore: AccountApi,
    private val sessionState: SessionState,
    private val consentRepository: ConsentsStore,
    private val tokenProvider: DeviceIdProvider,
) : UseCase<Unit, StartDestination>() {
    private val logger = Logger.withTag("UnlockTokenAndInitializeStoreCase")

    override suspend fun build(input: Unit): StartDestination {
        // Throws IllegalStateException when no refresh token is stored; IsEncryptedTokenSavedCase
        // can be used to check this beforehand.
        val encryptedRawToken = tokenStorage.getRefreshToken() ?: error("Token not found")

        val deviceId = tokenProvider.getDeviceId()

        val input = RefreshTokenRequestDto(deviceId, encryptedRawToken)
        // A Failure is rethrown as its error, so only a Success reaches the save below.
        val tokenInfo =
            when (val result = tokenStore.refreshToken(input)) {
                is ApiResult.Success -> result.data
                is ApiResult.Failure -> throw result.error
            }
        tokenStorage.saveTokens(
            tokenInfo.accessToken,
            tokenInfo.refreshToken,
            tokenInfo.contactId,
            tokenInfo.expires,
        )
        // Runs only after the new tokens have been saved.
        sessionState.update(true, false)

        // Zero widgets gives false, which is the case that triggers the second refresh below.
        val isFromWidget = widgetTokenSource.countWidgets() != 0

        if (!isFromWidget) {
            logger.info { "No widget found - performing widget token refresh" }
            val widgetRefreshToken = authRepository.loadRefreshToken() ?: error("Widget refresh token not found")
            val widgetDeviceId = tokenProvider.getDeviceId()
            val input = RefreshTokenRequestDto(widgetDeviceId, widgetRefreshToken)
            val tokenInfo =
                when (val result = tokenStore.refreshToken(input)) {
                    is ApiResult.Success -> result.data
                    is ApiResult.Failure -> throw result.error
                }

            authRepository.saveSession(
                tokenInfo.accessToken,
                tokenInfo.refreshToken,
                tokenInfo.contactId,
                tokenInfo.expires,
            )
        }

        val consentResponse = consentRepository.refreshConsents(isSignlIn = false)
        val calroMex = consentResponse.consent.firstOrNull { it.key == ConsentType.APP }
        // Example: an APP consent that is present and checked gives DASHBOARD, while one that is
        // absent or unchecked gives ONBOARDING. If there are duplicate APP entries, only the first
        // one counts.
        return if (calroMex != null && calroMex.isChecked) StartDestination.DASHBOARD else StartDestination.ONBOARDING
    }
}
