/*
 * Holds a PKCE challenge together with its verifier.
 */
package cyrivex

data class CodeExchange(val challenge: String, val verifier: String)
