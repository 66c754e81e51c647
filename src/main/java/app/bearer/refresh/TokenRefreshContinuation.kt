/*
 * Refreshes bearer tokens for a Ktor client while holding the mutex in plugin.scope, so concurrent
 * refreshes run one at a time. It first reuses a stored session whose access token differs from
 * the rejected one. Otherwise it takes a refresh token, clears the session and posts it to
 * auth/token. A 200 response saves and returns the new tokens; any other status or an exception
 * restores the earlier session, then returns null or rethrows.
 */
package app.bearer.refresh

import app.session.SessionState
import app.kaktus.mobil.network.rest.dto.request.RefreshTokenRequestDto
import app.kaktus.mobil.network.rest.dto.response.AuthTokenResponseDto
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.AuthCircuitBreaker
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.sync.withLock

class TokenRefreshContinuation(private val plugin: WidgetBearerPlugin) {
    suspend operator fun invoke(context: RefreshTokensParams): BearerTokens? =
        plugin.scope.withLock {
            val authProvider = context.client.authProviders
                .filterIsInstance<BearerAuthProvider>()
                .firstOrNull()

            // Dropping the provider's cached tokens makes it load them again later, instead of
            // reusing the rejected pair.
            authProvider?.clearToken()

            // A failure while reading the session counts as having no session.
            val available = runCatching { plugin.config.getSession() }.getOrNull()

            // A caller that waited on the lock may find that another caller already refreshed. For
            // example, if old is "A" and stored is "B", then "B" is returned with no request. If
            // oldTokens is null, any stored session is returned.
            if (available != null && available.accessTokenKey != context.oldTokens?.accessToken) {
                return@withLock BearerTokens(available.accessTokenKey, available.refreshTokenKey)
            }

            // The session's refresh token wins over loadRefreshToken. With neither one, the result
            // is null and no request is made.
            val refreshToken = available?.refreshTokenKey ?: plugin.config.loadRefreshToken() ?: return@withLock null

            // The session is cleared before the request and saved back on both failure paths
            // below.
            if (available != null) {
                plugin.config.clearSession()
            }

            plugin.logger.i { "Requesting new tokens" }
            val refreshResponse = runCatching {
                context.client.request {
                    url("${plugin.apiUrl}auth/token")
                    setBody(
                        RefreshTokenRequestDto(
                            plugin.settings.getDeviceId(),
                            refreshToken,
                        )
                    )
                    contentType(ContentType.Application.Json)
                    // The API key is added by the AuthHeadersPlugin of the widget client.
                    // Keeps the Auth plugin from handling this request itself
                    attributes.put(AuthCircuitBreaker, Unit)
                    method = HttpMethod.Post
                }
            }
            val exception = refreshResponse.exceptionOrNull()
            if (exception == null) {
                // getOrThrow cannot throw here because exception is null.
                val response = refreshResponse.getOrThrow()
                // Only 200 counts as success, so 201 or 401 both take the restore path.
                if (response.status == HttpStatusCode.OK) {
                    plugin.logger.i { "New tokens obtained" }
                    val responseBody = response.body<AuthTokenResponseDto>()
                    plugin.config.saveSession(
                        responseBody.accessToken,
                        responseBody.refreshToken,
                        responseBody.contactId,
                        responseBody.expiresIn,
                    )
                    plugin.logger.i { "Tokens saved, returning new bearer tokens" }
                    return@withLock BearerTokens(
                        accessToken = responseBody.accessToken,
                        refreshToken = responseBody.refreshToken,
                    )
                } else {
                    plugin.logger.i { "Tokens not obtained, due to http error: ${response.status}" }
                    // This puts back the session cleared above, so one failed refresh does not
                    // lose the stored tokens. Without an earlier session, nothing is saved.
                    if (available != null)
                        plugin.config.saveSession(
                            available.accessTokenKey,
                            available.refreshTokenKey,
                            available.contactIdKey,
                            available.accessTokenTtlSec,
                        )
                    return@withLock null
                }
            } else {
                plugin.logger.i { "New tokens not obtained. Throwing exception" }
                if (available != null)
                    plugin.config.saveSession(
                        available.accessTokenKey,
                        available.refreshTokenKey,
                        available.contactIdKey,
                        available.accessTokenTtlSec,
                    )
                // The exception is rethrown only after the session has been restored.
                throw exception
            }
        }
}
