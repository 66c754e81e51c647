package app.bearer.refresh

import io.ktor.client.engine.HttpClientEngineFactory

/** The engine factory a client is built with. */
typealias NativeHttpClientFactory = HttpClientEngineFactory<*>
