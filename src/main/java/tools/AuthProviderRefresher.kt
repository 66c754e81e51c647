package tools

import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.auth.providers.BearerAuthProvider

/**
 * Resets the token state of HTTP clients' auth providers
 */
class AuthProviderRefresher(
    private val primaryClient: HttpClient,
    private val secondaryClient: HttpClient
) {

    /**
     * Resets the token state of the first matching auth provider of each selected client
     *
     * @param refreshPrimary Whether to reset the primary client
     * @param refreshSecondary Whether to reset the secondary client
     */
    fun refreshAuthProviders(
        refreshPrimary: Boolean,
        refreshSecondary: Boolean
    ) {
        if (refreshPrimary) {
            // Only the first bearer provider is reset; other matching providers are left
            // untouched.
            val bearerAuthProvider =
                primaryClient.authProviders
                    .filterIsInstance<BearerAuthProvider>()
                    .firstOrNull()
            // The null-safe call makes a missing provider a no-op.
            bearerAuthProvider?.clearToken()
        }

        // The flags are independent, so either, both or neither client can be reset.
        if (refreshSecondary) {
            val bearerAuthProvider =
                secondaryClient.authProviders
                    .filterIsInstance<BearerAuthProvider>()
                    .firstOrNull()
            bearerAuthProvider?.clearToken()
        }
    }
}
