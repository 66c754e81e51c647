package garviria

import app.kaktus.mobil.network.rest.dto.request.RegisterDeviceRequestDto
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

/**
 * Configures a Ktor request as a POST to pushNotification/register on the REST client's service
 * base URL, carrying the device-registration DTO as its body.
 */
internal class RegisterDeviceRequest(
    private val body: RegisterDeviceRequestDto,
    private val api: RestApiClient
) : (HttpRequestBuilder) -> Unit {

    override fun invoke(requestBuilder: HttpRequestBuilder) {
        requestBuilder.method = HttpMethod.Companion.parse("POST")
        requestBuilder.url { takeFrom("${api.service.baseUrl}pushNotification/register") }
        // The client's content negotiation turns the DTO into the payload.
        requestBuilder.setBody(body)
    }
}
