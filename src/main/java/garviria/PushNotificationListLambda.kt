/*
 * Configures a Ktor GET to pushNotification/list, with the URL built by appendPath from the
 * client's service base URL. No body is set, and every entry of headerMap is added as a request
 * header.
 */
package garviria

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpMethod

class PushNotificationListLambda(
    private val client: RestApiClient,
    private val headerMap: Map<String, String>,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.parse("GET")
        builder.url {
            appendPath(StringBuilder(), client.service.baseUrl, "pushNotification/list", it)
        }
        builder.headers {
            // append adds a value rather than replacing one, so a header name that is already
            // present may end up with several values.
            for ((key, value) in headerMap) {
                append(key, value)
            }
        }
    }
}
