/*
 * Maps the names the sign-in use case uses onto the token request, the token and consent DTOs, and
 * the stores. With these the use case builds the exchange request, reads the response and saves
 * the result.
 */
package logout

import app.kaktus.mobil.network.rest.dto.common.ConsentItemDto
import app.kaktus.mobil.network.rest.dto.request.AuthTokenRequest
import app.kaktus.mobil.network.rest.dto.response.AuthTokenResponseDto
import app.kaktus.mobil.network.rest.dto.response.ConsentResponseDto
import app.kaktus.mobil.network.rest.dto.response.SecondaryTokenDto
import authstore.AuthenticationStore
import authstore.WidgetAuthenticationStore
import consent.ConsentType
import store.StoreContext

// Names the sign-in use case reads the token exchange and the stores under.

/**
 * The device id is sent as the OAuth client id of the token exchange.
 */
internal fun AuthTokenRequest(clientID: String, redirectURI: String, codeVerifier: String, code: String) =
    AuthTokenRequest(deviceId = clientID, redirectUrl = redirectURI, codeVerifier = codeVerifier, code = code)

/**
 * Null when the response carries no secondary token.
 */
internal val AuthTokenResponseDto.secondaryToken: SecondaryTokenDto? get() = secondaryTokenDto

/**
 * The consent entries of the response, read under the name items.
 */
internal val ConsentResponseDto.items: List<ConsentItemDto> get() = consentList

internal val ConsentItemDto.type: ConsentType get() = consentType

/**
 * Whether the user approved this consent.
 */
internal val ConsentItemDto.granted: Boolean get() = approval

/**
 * Drops the data every store holds for the previous account.
 */
internal suspend fun StoreContext.clear() = clearAll()

/**
 * This extension has the same name and parameters as the store's member. Kotlin always prefers the
 * member, so the body, and every call made with these arguments, runs the store's own saveTokens.
 */
internal suspend fun AuthenticationStore.saveTokens(accessToken: String, refreshToken: String, contactId: String, expiresIn: Long) =
    saveTokens(accessToken, refreshToken, contactId, expiresIn)

/**
 * As with saveTokens, the call resolves to the widget store's member saveSession, with the
 * arguments in the same order.
 */
internal suspend fun WidgetAuthenticationStore.saveSession(accessToken: String, refreshToken: String, contactId: String, expiresIn: Long) =
    saveSession(accessToken, refreshToken, contactId, expiresIn)
