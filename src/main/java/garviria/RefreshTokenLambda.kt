package garviria

import app.kaktus.mobil.network.rest.dto.request.RefreshTokenRequestDto
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod

/**
 * Configures a POST to the token endpoint, sending the refresh token DTO as the body.
 */
class RefreshTokenLambda(
    private val request: RefreshTokenRequestDto,
    private val client: RestApiClient,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.parse("POST")
        builder.url {
            // The path is resolved against the client's base URL rather than a fixed host.
            appendPath(StringBuilder(), client.service.baseUrl, "auth/token", it)
        }
        builder.setBody(request)
    }
}
