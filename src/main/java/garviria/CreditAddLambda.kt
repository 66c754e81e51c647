/*
 * Sets a Ktor request to POST, with the URL built by appendPath from the client's service base URL
 * and the credit/add path. The CreditAddRequestDto goes in as the body.
 */
package garviria

import app.kaktus.mobil.network.rest.dto.request.CreditAddRequestDto
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod

class CreditAddLambda(
    private val request: CreditAddRequestDto,
    private val client: RestApiClient,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.parse("POST")
        builder.url {
            appendPath(StringBuilder(), client.service.baseUrl, "credit/add", it)
        }
        builder.setBody(request)
    }
}
