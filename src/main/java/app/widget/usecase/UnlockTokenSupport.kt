/*
 * Adapters over Kermit's Logger and the widget auth store. The logging helpers pass the lambda on
 * to Logger, so a message is built only when its severity is logged. saveSession puts its
 * arguments into the store's order.
 */
package app.widget.usecase

import app.kaktus.mobil.network.rest.dto.response.AuthTokenResponseDto
import authstore.WidgetAuthenticationStore
import co.touchlab.kermit.Logger

// Names the widget token use case uses for logging and for the refreshed tokens.

internal inline fun Logger.infoIf(message: () -> String) = i(message = message)

/**
 * Debug counterpart of infoIf. Its only condition is the logger's own check on the debug severity.
 */
internal inline fun Logger.debugIf(message: () -> String) = d(message = message)

/** How long the new access token lives, in seconds. */
internal val AuthTokenResponseDto.expiredAt: Long get() = expiresIn

/** The refreshed tokens in the order the token exchange returns them; [contactId] names the line. */
internal suspend fun WidgetAuthenticationStore.saveSession(accessToken: String, expiredAt: Long, refreshToken: String, contactId: String) =
    saveSession(accessToken, refreshToken, contactId, expiredAt)
