package app.bearer.refresh

import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.request.HttpRequestBuilder

// Hlavičku s API klíčem dostávají jen požadavky na API gateway.
internal fun ApiKeyHeaderSuspendLambda(
    apiUrl: String,
    apiKey: String,
): suspend OnRequestContext.(request: HttpRequestBuilder, content: Any) -> Unit =
    { request, _ ->
        if (request.url.buildString().startsWith(apiUrl)) {
            // Appended only for URLs under the gateway prefix; other hosts never receive the API
            // key header.
            request.headers.append("X-APIGWAuth", "Bearer $apiKey")
        }
    }
