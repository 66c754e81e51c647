/*
 * Builds a fresh PKCE verifier and S256 challenge on every call, using the owner's config helpers.
 */
package cyrivex

/**
 * Creates the PKCE pair once for [owner]: a random verifier, and as challenge the encoded SHA-256
 * hash of the verifier's US-ASCII bytes (method S256).
 */
internal class PkceExchangeFactory(private val owner: OAuthPkceProvider) : () -> Any {
    override fun invoke(): Any {
        // The verifier is later hashed as US-ASCII bytes, so it must contain only ASCII
        // characters.
        val verifier = owner.config.generateRandomKey()
        val challenge = owner.config.encodeBase64(owner.config.sha256(verifier.toByteArray(Charsets.US_ASCII)))
        // The challenge is passed first and the verifier second.
        return CodeExchange(challenge, verifier)
    }
}
