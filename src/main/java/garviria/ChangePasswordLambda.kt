/*
 * Configures a Ktor request as a POST whose URL appendPath builds from the client's service base
 * URL and the accountManagement/changePassword path. The PasswordChangeRequestDto is set as the
 * body, so the request has to be sent with body serialization.
 */
package garviria

import app.kaktus.mobil.network.rest.dto.request.PasswordChangeRequestDto
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod

class ChangePasswordLambda(
    private val request: PasswordChangeRequestDto,
    private val client: RestApiClient,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.parse("POST")
        builder.url {
            appendPath(StringBuilder(), client.service.baseUrl, "accountManagement/changePassword", it)
        }
        builder.setBody(request)
    }
}
