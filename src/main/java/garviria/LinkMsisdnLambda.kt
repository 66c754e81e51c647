/*
 * Configures a POST to accountManagement/linkMsisdn, with the URL built by appendPath from the
 * client's service base URL. The LinkMsisdnRequest is the body, and no headers are added on this
 * path.
 */
package garviria

import app.kaktus.mobil.network.rest.dto.request.LinkMsisdnRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod

class LinkMsisdnLambda(
    private val request: LinkMsisdnRequest,
    private val client: RestApiClient,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.parse("POST")
        builder.url {
            appendPath(StringBuilder(), client.service.baseUrl, "accountManagement/linkMsisdn", it)
        }
        builder.setBody(request)
    }
}
