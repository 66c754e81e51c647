package app.client

import app.bearer.refresh.ContentTypeLambda
import app.bearer.refresh.LoggingPlugin
import app.bearer.refresh.MainAppBearerAuthPlugin
import app.bearer.refresh.PluginBlock
import app.bearer.refresh.RetryOn5xxCondition
import app.bearer.refresh.ServiceUnavailableConfig
import app.bearer.refresh.ServiceUnavailableContinuation
import app.bearer.refresh.TimeoutConfigLambda
import app.bearer.refresh.UserAgentProvider
import app.bearer.refresh.UserSelectorConfig
import app.bearer.refresh.UserSelectorContinuation
import app.bearer.refresh.UserSelectorGuardContinuation
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlin.random.Random

/**
 * Configuration of the main app client: JSON, timeouts, user agent, logging, bearer auth with
 * refresh, the API key, the selected line (x-contact-id), the service-unavailable status and a
 * retry of GETs on 5xx. The widget client (ClientLambda) installs the same except the last three
 * plugins before the retry, and uses the widget tokens.
 */
class HttpClientInitializer(
    val json: Json,
    val settings: UserAgentProvider,
    val authProvider: MainAppBearerAuthPlugin,
    val userSelector: UserSelectorConfig,
    val unavailablePlugin: ServiceUnavailableConfig,
    val apiUrl: String,
    val apiKey: String,
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(o: HttpClientConfig<*>) {
        installCommon(o, json, settings)
        // The retry goes first, so that each attempt passes the auth plugin again.
        installRetry(o)
        authProvider.install(o)
        o.install(createClientPlugin("AuthHeadersPlugin", PluginBlock(apiUrl, apiKey)))
        o.install(createClientPlugin("UserSelectorPlugin") {
            val addHeader = UserSelectorContinuation(userSelector)
            val guard = UserSelectorGuardContinuation(userSelector)
            onRequest { request, content -> addHeader(this, request, content) }
            onResponse { response -> guard(this, response) }
        })
        o.install(createClientPlugin("ServiceUnavailablePlugin") {
            val publish = ServiceUnavailableContinuation(unavailablePlugin)
            onResponse { response -> publish(this, response) }
        })
    }
}

// JSON, content type, timeouts, user agent and logging, shared by both authenticated clients.
internal fun installCommon(o: HttpClientConfig<*>, json: Json, settings: UserAgentProvider) {
    o.install(ContentNegotiation) { json(json) }
    o.install(DefaultRequest, ContentTypeLambda())
    o.install(HttpTimeout, TimeoutConfigLambda())
    o.install(UserAgent) { agent = settings.userAgent }
    o.install(Logging) {
        logger = LoggingPlugin.KtorLogger()
        level = LoggingPlugin.logLevel
    }
}

// GETs are retried up to 3 times on 5xx: first after a short random wait, later after 2 s.
internal fun installRetry(o: HttpClientConfig<*>) {
    o.install(HttpRequestRetry) {
        retryIf(3, RetryOn5xxCondition())
        delayMillis { retry -> if (retry <= 1) Random.nextLong(100L, 300L) else 2000L }
    }
}
