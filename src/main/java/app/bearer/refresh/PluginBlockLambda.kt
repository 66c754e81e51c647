package app.bearer.refresh

import io.ktor.client.plugins.api.ClientPluginBuilder

// Tělo klientského pluginu: před odesláním požadavku doplní API klíč.
internal val PluginBlock: ClientPluginBuilder<Unit>.() -> Unit = {
    onRequest(ApiKeyHeaderSuspendLambda)
}
