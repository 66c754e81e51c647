package app.bearer.refresh

import pd.j_2

class WidgetBearerTokenContinuation(
    val config: WidgetBearerPlugin
) : suspend () -> j_2? {

    /**
     * Without a stored session no token is returned, leaving the request without a bearer.
     */
    override suspend fun invoke(): j_2? {
        val session = config.settings.getSession()
        return if (session != null) j_2(session.accessTokenTtlSec) else null
    }
}
