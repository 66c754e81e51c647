package app.bearer.refresh

import io.ktor.client.plugins.api.ClientPluginBuilder

// Tělo klientského pluginu: před odesláním požadavku doplní API klíč.
internal fun PluginBlock(apiUrl: String, apiKey: String): ClientPluginBuilder<Unit>.() -> Unit = {
    onRequest(ApiKeyHeaderSuspendLambda(apiUrl, apiKey))
}
