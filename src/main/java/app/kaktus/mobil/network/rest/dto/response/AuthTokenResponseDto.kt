/*
 * Decodes a token response, mapping snake_case JSON keys onto camelCase properties, while
 * contactId keeps its JSON name unchanged.
 */
package app.kaktus.mobil.network.rest.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only secondary_token may be absent, since it defaults to null; any other missing key fails
 * decoding.
 */
@Serializable
data class AuthTokenResponseDto(
    @SerialName("access_token")
    val accessToken: String,
    val contactId: String,
    @SerialName("refresh_token")
    val refreshToken: String,
    @SerialName("expires_in")
    val expiresIn: Long,
    @SerialName("secondary_token")
    val secondaryTokenDto: SecondaryTokenDto? = null,
)
