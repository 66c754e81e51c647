package app.bearer.refresh

import io.ktor.client.request.HttpRequestBuilder

/**
 * Adds the x-contact-id header to outgoing requests, choosing its value by URL path.
 */
class UserSelectorContinuation(
    val config: UserSelectorConfig
) : suspend (Any, HttpRequestBuilder, Any) -> Unit {
    override suspend fun invoke(context: Any, request: HttpRequestBuilder, content: Any) {
        val path = request.url.toString()
        // Auth requests are sent without a contact header
        if (!path.contains("/auth")) {
            // Account-management requests carry the main line's contact id; all other non-auth
            // requests carry the selected line's id (getSelectedUserId).
            val isAccountManagement = path.contains("/accountManagement")
            val storage = config.authStorage
            val headers = request.headers
            if (!isAccountManagement) {
                val selectedUserId = storage.getSelectedUserId()
                // A null value is still sent, as an empty header, so the header is always present
                // on these requests.
                headers.append("x-contact-id", selectedUserId ?: "")
            } else {
                val management = storage.getMainUserId()
                headers.append("x-contact-id", management ?: "")
            }
        }
    }
}
