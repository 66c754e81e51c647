package garviria

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLPath

/**
 * DELETE request for a linked number; the customer id is the only variable part of the path and no
 * headers are added.
 */
class DeleteLinkedMsisdnRequest(val api: RestApiClient, val customerId: String) : (HttpRequestBuilder) -> Unit {

    override fun invoke(p1: HttpRequestBuilder) = p1.run {
        method = HttpMethod.parse("DELETE")
        // the customer id is percent-encoded before it is appended to the path
        api.run { url(service.baseUrl + "accountManagement/linkedMsisdn/" + customerId.encodeURLPath()) }
    }

}
