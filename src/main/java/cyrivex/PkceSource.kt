/*
 * Supplies a sign-in challenge string and a verifier string.
 */
package cyrivex

interface PkceSource {
    fun getChallenge(): String
    fun getVerifier(): String
}
