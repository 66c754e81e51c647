/*
 * Decodes a token response whose snake_case keys access_token, refresh_token and expires_in map
 * through SerialName to camelCase properties.
 */
package app.kaktus.mobil.network.rest.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SecondaryTokenDto(
    @SerialName("access_token") val accessToken: String,
    val contactId: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("expires_in") val expiresIn: Long
)
