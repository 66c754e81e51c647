/*
 * Checks OAuthPkceProvider with a JVM Cipher2 whose random key is fixed, so the verifier and
 * challenge are known in advance. The challenge URL must carry the S256 code_challenge of that
 * verifier, and the redirect_uri must equal REDIRECT_URL from logout. The other cipher members
 * return fixed values or pass bytes through unchanged.
 */
package cyrivex

import io.ktor.http.Url
import java.security.MessageDigest
import java.util.Base64
import logout.REDIRECT_URL
import org.junit.Assert.assertEquals
import org.junit.Test
import platform.Cipher2

class OAuthPkceProviderTest {

    private class JvmCipher : Cipher2 {
        /**
         * Base64url without padding, the encoding PKCE uses for both verifier and challenge.
         */
        override fun encodeBase64(byteArray: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(byteArray)
        override fun generateUuid(): String = "uuid"
        override fun sha256(byteArray: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(byteArray)
        override suspend fun removeSecureValue(alias: String) = Unit
        override fun encryptAes(aesKey: ByteArray, byteArray: ByteArray): ByteArray = byteArray
        override fun decryptValue(alias: String): String? = null
        /**
         * Fixed so that getVerifier returns this exact value.
         */
        override fun generateRandomKey(): String = "dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk"
        override fun isDeviceSecure(): Boolean = true
        override suspend fun hasEncryptedDataInSecureStorage(alias: String): Boolean = false
        override fun decryptAes(key: ByteArray, byteArray: ByteArray): ByteArray = byteArray
        override suspend fun storeEncryptedValue(alias: String, value: String) = Unit
        override fun isDeviceCompromised(): Boolean = false
        override fun isDeviceIntact(): Boolean = true
    }

    private val provider = OAuthPkceProvider(JvmCipher(), "https://sso.test/authorize")

    @Test
    fun challengeIsS256OfTheVerifier() {
        // The RFC 7636 example pair.
        val url = Url(provider.getChallenge())
        assertEquals("dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk", provider.getVerifier())
        // The expected value is the base64url encoding, without padding, of the SHA-256 of the
        // verifier.
        assertEquals("E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM", url.parameters["code_challenge"])
        assertEquals("S256", url.parameters["code_challenge_method"])
    }

    @Test
    fun authorizeRequestRedirectsWhereTheTokenExchangeExpects() {
        // The redirect_uri in the authorize request must match REDIRECT_URL, the constant the
        // token exchange uses.
        assertEquals(REDIRECT_URL, Url(provider.getChallenge()).parameters["redirect_uri"])
    }
}
