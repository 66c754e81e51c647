/*
 * Builds the login configuration from the current PKCE challenge and the fixed redirect URI, which
 * must match the one LoginUserCase sends when exchanging the code.
 */
package logout

import app.auth.config.LoginConfiguration
import usecase.UseCase
import cyrivex.PkceSource

// Redirect URI registered for the login flow
internal const val REDIRECT_URL = "app://mobile.example/"

class RedirectUrlMapper(
    private val sessionProvider: PkceSource,
) : UseCase<Unit, LoginConfiguration>() {

    override suspend fun build(params: Unit): LoginConfiguration {
        val challenge = sessionProvider.getChallenge()
        return LoginConfiguration(challenge, REDIRECT_URL)
    }
}
