/*
 * Builds bearer tokens from the access and refresh keys of the config's current session, or
 * returns null when no session exists.
 */
package app.bearer.refresh

import io.ktor.client.plugins.auth.providers.BearerTokens

class WidgetBearerTokenContinuation(
    val config: WidgetBearerPlugin
) : suspend () -> BearerTokens? {
    override suspend fun invoke(): BearerTokens? {
        val session = config.config.getSession()
        return if (session != null) BearerTokens(session.accessTokenKey, session.refreshTokenKey) else null
    }
}
