/*
 * Serializable authorization-code token request carrying the code, its verifier, device id and
 * redirect URI under snake_case wire names.
 */
package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthTokenRequest internal constructor(
    @SerialName("grant_type")
    val grantType: String = "authorization_code",

    @SerialName("device_id")
    val deviceId: String,

    @SerialName("redirect_uri")
    val redirectUrl: String,

    @SerialName("code_verifier")
    val codeVerifier: String,

    @SerialName("code")
    val code: String,
) {
    /**
     * Public constructor without grantType that fixes it to authorization_code; the primary
     * constructor that accepts other values is module-internal.
     */
    constructor(
        deviceId: String,
        redirectUrl: String,
        codeVerifier: String,
        code: String,
    ) : this(
        grantType = "authorization_code",
        deviceId = deviceId,
        redirectUrl = redirectUrl,
        codeVerifier = codeVerifier,
        code = code,
    )
}
