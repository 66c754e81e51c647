/*
 * Retries a response only when the request was a GET and the server answered with a 5xx status;
 * every other method is never retried by this condition.
 */
package app.bearer.refresh

import io.ktor.client.plugins.HttpRetryShouldRetryContext
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

class RetryOn5xxCondition : (HttpRetryShouldRetryContext, HttpRequest, HttpResponse) -> Boolean {
    override operator fun invoke(retryIf: HttpRetryShouldRetryContext, request: HttpRequest, response: HttpResponse): Boolean {
        return if (request.method == HttpMethod.Get) {
            // A 503 retries, while a 404 or 200 does not.
            response.status.value in (500..599)
        } else {
            false
        }
    }
}
