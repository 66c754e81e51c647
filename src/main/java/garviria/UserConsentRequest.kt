package garviria

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

/**
 * Configures a Ktor request as a GET to user/consent on the REST client's service base URL,
 * appending every entry of the header map; an empty map adds no headers.
 */
internal class UserConsentRequest(
    private val api: RestApiClient,
    private val headerMap: Map<String, String>
) : (HttpRequestBuilder) -> Unit {

    override fun invoke(requestBuilder: HttpRequestBuilder) {
        requestBuilder.method = HttpMethod.Companion.parse("GET")
        requestBuilder.url { takeFrom("${api.service.baseUrl}user/consent") }
        headerMap.forEach { requestBuilder.headers.append(it.key, it.value) }
    }
}
