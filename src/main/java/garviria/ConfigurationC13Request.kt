/*
 * Configures a Ktor request as a GET to configuration/c13 on the client's base URL, handing the
 * header map to HeadersOrErrorLambda variant 0 as its headers block.
 */
package garviria

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

class ConfigurationC13Request(val api: RestApiClient, val headerMap: Map<String, String>) : (HttpRequestBuilder) -> Unit {

    override fun invoke(p1: HttpRequestBuilder) = p1.run {
        method = HttpMethod.parse("GET")
        api.run { url(service.baseUrl + "configuration/c13") }

        headers(HeadersOrErrorLambda(0, headerMap))
        Unit
    }

}
