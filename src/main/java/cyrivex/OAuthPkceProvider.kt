/*
 * Builds a PKCE sign-in URL on the ssoUrl base and hands out the matching verifier. Both methods
 * read one lazy CodeExchange created on first access through PkceExchangeFactory, so the challenge
 * placed in the URL and the verifier returned later come from the same pair for this object's
 * whole life.
 */
package cyrivex

import platform.Cipher2 as CryptoUtils
import io.ktor.http.URLBuilder

internal class OAuthPkceProvider(
    val config: CryptoUtils,
    // The sign-in page is a setting (ApiProvider.ssoUrl).
    private val ssoUrl: String,
) : PkceSource {

    private val pkce: Lazy<Any>

    init {
        this.pkce = lazy(PkceExchangeFactory(this))
    }

    override fun getChallenge(): String {
        val base = URLBuilder(ssoUrl)
        base.parameters.append("response_type", "code")
        base.parameters.append("client_id", "YOUR_CLIENT_ID")
        base.parameters.append("redirect_uri", "app://mobile.example/")
        base.parameters.append("scope", "onboarding openid offline_access read write")
        // Whichever of getChallenge or getVerifier runs first computes the pair; later calls reuse
        // it.
        base.parameters.append("code_challenge", (this.pkce.value as CodeExchange).challenge)
        base.parameters.append("code_challenge_method", "S256")
        return base.buildString()
    }

    override fun getVerifier(): String {
        val value = (this.pkce.value as CodeExchange).verifier
        return value
    }
}
