package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * OAuth 2.0 refresh-token grant, bound to the device the token was issued to.
 */
@Serializable
data class RefreshTokenRequestDto(
    @SerialName("device_id")
    val deviceId: String,
    @SerialName("refresh_token")
    val refreshToken: String,
    @SerialName("grant_type")
    val grantType: String = "refresh_token",
)
