package app.bearer.refresh

import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import kotlin.coroutines.Continuation

// The main plugin's token callbacks under the names StateReducer builds them by.

/** Loads the stored tokens of [plugin]'s session. */
@Suppress("UNUSED_PARAMETER")
fun MainAppBearerAuthLambda(plugin: MainAppBearerAuthPlugin, continuation: Continuation<*>?): suspend () -> BearerTokens? =
    plugin.MainLoadBearerTokens

/** Refreshes the tokens through [plugin]. */
@Suppress("UNUSED_PARAMETER")
fun BearerRefreshContinuation(plugin: MainAppBearerAuthPlugin, continuation: Continuation<*>?): suspend RefreshTokensParams.() -> BearerTokens? =
    { plugin.refresh(this) }
