package garviria

import app.kaktus.mobil.network.rest.dto.request.AuthTokenRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

/**
 * Configures a Ktor request as a POST to auth/token on the REST client's service base URL,
 * carrying the given token request DTO as its body.
 */
internal class AuthTokenCall(
    private val body: AuthTokenRequest,
    private val api: RestApiClient
) : (HttpRequestBuilder) -> Unit {

    override fun invoke(requestBuilder: HttpRequestBuilder) {
        requestBuilder.method = HttpMethod.Companion.parse("POST")
        requestBuilder.url { takeFrom("${api.service.baseUrl}auth/token") }
        // The client's content negotiation serializes the DTO into the payload.
        requestBuilder.setBody(body)
    }
}
