package app.bearer.refresh

import authstore.AuthenticationStore
import authstore.DeviceIdStore
import app.session.SessionState
import app.kaktus.mobil.network.rest.dto.request.RefreshTokenRequestDto
import app.kaktus.mobil.network.rest.dto.response.AuthTokenResponseDto
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MainAppBearerAuthPlugin(
    internal val authRepository: AuthenticationStore,
    private val tokenService: DeviceIdStore,
    // The token endpoint is a setting (see ApiProvider).
    private val apiUrl: String,
) : ClientPlugin {
    private val mutex = Mutex()

    override fun install(config: HttpClientConfig<*>) {
        config.install(Auth) {
            bearer {
                loadTokens(MainLoadBearerTokens)
                refreshTokens { refresh(this) }
            }
        }
    }

    /**
     * The bearer provider's token refresh; StateReducer hands it to a provider it configures too.
     */
    internal suspend fun refresh(params: RefreshTokensParams): BearerTokens? = with(params) {
        // Serializes refreshes so concurrent 401s trigger one token call; waiters then
        // find a new access token below and reuse it.
        mutex.withLock(this) {
            // Drop the cached token so the provider picks up the refreshed one
            client.authProviders.filterIsInstance<BearerAuthProvider>().firstOrNull()?.clearToken()

            // A failed cast means the store holds no usable tokens. Locked locks the
            // app, any other state logs out, and both return null so no retry is made.
            val available = runCatching {
                authRepository.getAuthData() as SessionState.Available
            }.getOrElse {
                return@withLock if (authRepository.getAuthData() is SessionState.Locked) {
                    onAppLocked()
                } else {
                    onNotAuthorized()
                }
            }

            // Another request already refreshed the token
            if (available.accessTokenKey != oldTokens?.accessToken) {
                return@withLock BearerTokens(available.accessTokenKey, available.refreshTokenKey)
            }

            // The stored access token is dropped before the call. If the call throws,
            // the catch block writes the old tokens back.
            authRepository.resetAuthData()

            val response = runCatching {
                client.post("${apiUrl}auth/token") {
                    setBody(RefreshTokenRequestDto(tokenService.getDeviceId(), available.refreshTokenKey))
                    contentType(ContentType.Application.Json)
                    // The API key is added by the AuthHeadersPlugin, like on every
                    // call to the API.
                    // This keeps the Auth plugin from trying to refresh again when
                    // this call itself gets a 401.
                    markAsRefreshTokenRequest()
                }
            }.getOrElse { error ->
                // Keep the previous tokens when the refresh call itself failed
                authRepository.saveTokens(
                    available.accessTokenKey,
                    available.refreshTokenKey,
                    available.contactIdKey,
                    available.accessTokenTtlSec,
                )
                throw error
            }

            // Any status other than 200, including a rejected refresh token, ends the
            // session.
            if (response.status != HttpStatusCode.OK) {
                return@withLock onNotAuthorized()
            }

            val tokens = response.body<AuthTokenResponseDto>()
            authRepository.saveTokens(
                tokens.accessToken,
                tokens.refreshToken,
                tokens.contactId,
                tokens.expiresIn,
            )

            // The token handed to the provider is read back from the store, not taken
            // from the response. If the store is no longer Available after saving,
            // this logs out.
            val current = authRepository.getAuthData() as? SessionState.Available
            if (current != null) {
                BearerTokens(current.accessTokenKey, current.refreshTokenKey)
            } else {
                onNotAuthorized()
            }
        }
    }

    /**
     * Returning null tells the provider the refresh failed, so the original response is passed
     * through.
     */
    private suspend fun onAppLocked(): BearerTokens? {
        authRepository.lock()
        return null
    }

    private suspend fun onNotAuthorized(): BearerTokens? {
        authRepository.onLogout()
        return null
    }
}
