package garviria

import app.kaktus.mobil.network.rest.dto.request.LinkUserNameRequestDto
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

/**
 * Configures a Ktor request as a POST to accountManagement/linkUsername on the REST client's
 * service base URL, carrying the link-username DTO as its body.
 */
internal class LinkUserNameRequest(
    private val body: LinkUserNameRequestDto,
    private val api: RestApiClient
) : (HttpRequestBuilder) -> Unit {

    override fun invoke(requestBuilder: HttpRequestBuilder) {
        requestBuilder.method = HttpMethod.Companion.parse("POST")
        requestBuilder.url { takeFrom("${api.service.baseUrl}accountManagement/linkUsername") }
        // Serialization of the DTO is left to the client's content negotiation.
        requestBuilder.setBody(body)
    }
}
