/*
 * Serializable payload with one optional username, which defaults to null when the key is absent
 * from decoded input.
 */
package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class UsernameRequestDto(
    val username: String? = null,
)
