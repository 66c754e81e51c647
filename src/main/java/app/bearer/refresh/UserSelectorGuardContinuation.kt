package app.bearer.refresh

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

/**
 * Inspects responses to requests outside the auth and accountManagement paths and acts on a single
 * status code.
 */
class UserSelectorGuardContinuation(
    val config: UserSelectorConfig
) : suspend (Any, HttpResponse) -> Unit {
    override suspend fun invoke(context: Any, response: HttpResponse) {
        val request = response.request.url.toString()
        if (!Lf.u_2.z(request, "/auth", false) && !Lf.u_2.z(request, "/accountManagement", false)
            && response.status == HttpStatusCode.y) {
            // The returned value is discarded; only the call's side effect matters here.
            config.authStorage.getStoredRefreshToken()
        }
    }
}
