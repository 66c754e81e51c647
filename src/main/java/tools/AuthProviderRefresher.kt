package tools

import io.ktor.client.plugins.auth.e_2
import pd.i_2

/**
 * Resets the token state of HTTP clients' auth providers
 */
class AuthProviderRefresher(
    private val primaryClient: id.a_2,
    private val secondaryClient: id.a_2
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
            // Only the first provider of type i_2 is reset; other matching providers are left
            // untouched.
            val bearerAuthProvider =
                e_2.c(primaryClient)
                    .filterIsInstance<i_2>()
                    .firstOrNull()
            // Null-safe calls make a missing provider or a null c a no-op.
            bearerAuthProvider?.c?.a()
        }

        // The flags are independent, so either, both or neither client can be reset.
        if (refreshSecondary) {
            val bearerAuthProvider =
                e_2.c(secondaryClient)
                    .filterIsInstance<i_2>()
                    .firstOrNull()
            bearerAuthProvider?.c?.a()
        }
    }
}
