/*
 * After each response, flags the stored user as not found when a 404 comes from a URL containing
 * neither "/auth" nor "/accountManagement". Those are the calls that UserSelectorContinuation tags
 * with the selected line's contact id.
 */
package app.bearer.refresh

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

class UserSelectorGuardContinuation(
    val config: UserSelectorConfig
) : suspend (Any, HttpResponse) -> Unit {
    override suspend fun invoke(context: Any, response: HttpResponse) {
        val request = response.request.url.toString()
        // 404 on a line-scoped call means the selected line is no longer available.
        if (!request.contains("/auth") && !request.contains("/accountManagement")
            && response.status == HttpStatusCode.NotFound) {
            config.authStorage.setUserNotFound()
        }
    }
}
