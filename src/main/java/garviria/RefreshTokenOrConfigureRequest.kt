package garviria

import app.kaktus.mobil.network.rest.dto.request.RefreshTokenRequestDto
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

/**
 * For index 0, configures a POST to auth/token on the widget API service base URL with the
 * refresh-token DTO as body. Any other index chains two configuration blocks on the same receiver:
 * first runs only if it is not null, then second. Both arguments are cast inside invoke.
 */
internal class RefreshTokenOrConfigureRequest(
    private val index: Int,
    private val first: Any?,
    private val second: Any,
) : (Any) -> Unit {

    override fun invoke(receiver: Any) = when (index) {
        0 -> (receiver as HttpRequestBuilder).buildRefreshTokenRequest(
            requestBody = first as RefreshTokenRequestDto,
            api = second as WidgetApiImpl,
        )
        else -> (second as (Any) -> Unit).let {
            (first as ((Any) -> Unit)?)?.invoke(receiver)
            // Because second runs last, its settings win over the first block's wherever both set
            // the same property.
            it(receiver)
        }
    }

    private fun HttpRequestBuilder.buildRefreshTokenRequest(
        requestBody: RefreshTokenRequestDto,
        api: WidgetApiImpl,
    ) {
        method = HttpMethod.parse("POST")
        url { takeFrom("${api.service.baseUrl}auth/token") }
        setBody(requestBody)
    }
}
