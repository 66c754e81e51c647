package garviria

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

/**
 * Configures a Ktor request as a GET to asset/usageItem on the widget API base URL. It sends the
 * contact id in x-contact-id and bypasses caches with no-cache.
 */
internal class AssetUsageItemRequest(
    private val api: WidgetApiImpl,
    private val contactId: String
) : (HttpRequestBuilder) -> Unit {

    override fun invoke(requestBuilder: HttpRequestBuilder) {
        requestBuilder.method = HttpMethod.Companion.parse("GET")
        // The base URL is joined to the path without a separator, so it must end in a slash.
        requestBuilder.url { takeFrom("${api.config.baseUrl}asset/usageItem") }
        requestBuilder.headers.append("x-contact-id", contactId)
        requestBuilder.headers.append("Cache-Control", "no-cache")
    }
}
