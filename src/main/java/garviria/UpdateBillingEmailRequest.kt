/*
 * Configures a Ktor request as a POST to accountManagement/billingEmail on the client's base URL,
 * with the DTO as its body.
 */
package garviria

import app.kaktus.mobil.network.rest.dto.request.UpdateBillingEmailRequestDto
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

class UpdateBillingEmailRequest(val body: UpdateBillingEmailRequestDto, val api: RestApiClient) : (HttpRequestBuilder) -> Unit {

    override fun invoke(p1: HttpRequestBuilder) = p1.run {
        method = HttpMethod.parse("POST")
        api.run { url(service.baseUrl + "accountManagement/billingEmail") }
        // The qualified name is needed because, inside run, a plain body names the builder's own
        // property.
        setBody(this@UpdateBillingEmailRequest.body)
    }

}
