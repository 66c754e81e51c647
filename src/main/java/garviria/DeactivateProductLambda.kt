/*
 * Prepares a Ktor request for order/deactivateProduct. HttpMethod.parse("POST") sets the method,
 * appendPath builds the URL from the client's service base URL, and the
 * DeactivateProductRequestDto becomes the request body.
 */
package garviria

import app.kaktus.mobil.network.rest.dto.request.DeactivateProductRequestDto
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod

class DeactivateProductLambda(
    private val request: DeactivateProductRequestDto,
    private val client: RestApiClient,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.parse("POST")
        builder.url {
            appendPath(StringBuilder(), client.service.baseUrl, "order/deactivateProduct", it)
        }
        builder.setBody(request)
    }
}
