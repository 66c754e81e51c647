/*
 * Maps a JSON response holding one string field, state, via kotlinx.serialization.
 */
package app.kaktus.mobil.network.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class RegisterDeviceResponseDto(
    val state: String
)
