/*
 * Configures a Ktor request as a GET to data/telmeTec at the client's base URL, appending each
 * header map entry alongside any existing headers.
 */
package garviria

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

class TelmeTecRequest(val api: RestApiClient, val headerMap: Map<String, String>) : (HttpRequestBuilder) -> Unit {

    override fun invoke(p1: HttpRequestBuilder) = p1.run {
        method = HttpMethod.parse("GET")
        api.run { url(service.baseUrl + "data/telmeTec") }

        headerMap.forEach { headers.append(it.key, it.value) }
        Unit
    }

}
