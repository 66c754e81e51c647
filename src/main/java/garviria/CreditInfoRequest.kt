package garviria

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

/**
 * Configures a Ktor request as a GET to credit/info on the widget API base URL. It sends the
 * contact id in x-contact-id and no-cache to avoid cached answers.
 */
internal class CreditInfoRequest(
    private val api: WidgetApiImpl,
    private val contactId: String
) : (HttpRequestBuilder) -> Unit {

    override fun invoke(requestBuilder: HttpRequestBuilder) {
        requestBuilder.method = HttpMethod.Companion.parse("GET")
        requestBuilder.url { takeFrom("${api.config.baseUrl}credit/info") }
        requestBuilder.headers.append("x-contact-id", contactId)
        requestBuilder.headers.append("Cache-Control", "no-cache")
    }
}
