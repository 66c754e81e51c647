/*
 * Holds the authorization address and the redirection address used for login.
 */
package app.auth.config

data class LoginConfiguration(
    val authUrl: String,
    val redirectionUrl: String,
)
