package app.client

import app.bearer.refresh.PluginBlock
import app.bearer.refresh.UserAgentProvider
import app.bearer.refresh.WidgetBearerPlugin
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.api.createClientPlugin
import kotlinx.serialization.json.Json

/**
 * Configuration of the widget client: the same installs as HttpClientInitializer, except that auth
 * uses the widget tokens and there are no user-selector or service-unavailable plugins (widget
 * calls name their line themselves).
 */
class ClientLambda(
    val json: Json,
    val settings: UserAgentProvider,
    val authConfig: WidgetBearerPlugin,
    val apiUrl: String,
    val apiKey: String,
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(o: HttpClientConfig<*>) {
        installCommon(o, json, settings)
        installRetry(o)
        authConfig.install(o)
        o.install(createClientPlugin("AuthHeadersPlugin", PluginBlock(apiUrl, apiKey)))
    }
}
