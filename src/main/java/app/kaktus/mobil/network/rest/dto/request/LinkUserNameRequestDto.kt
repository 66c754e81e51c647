/*
 * Serializable request body whose only field is a message string.
 */
package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class LinkUserNameRequestDto (
    val message: String
)
