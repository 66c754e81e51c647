/*
 * Serializable request body that carries a single email string for a contact.
 */
package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateContactEmailRequestDto(val email: String)
