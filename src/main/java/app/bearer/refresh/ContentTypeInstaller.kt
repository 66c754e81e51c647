package app.bearer.refresh

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

// Výchozí hlavička Content-Type pro všechny požadavky.
internal fun ContentTypeLambda(): DefaultRequest.DefaultRequestBuilder.() -> Unit = {
    header(HttpHeaders.ContentType, ContentType.Application.Json)
}
