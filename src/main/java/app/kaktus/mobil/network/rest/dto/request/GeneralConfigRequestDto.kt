/*
 * Serializable config request whose configVersion is "0" unless the caller supplies one.
 */
package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class GeneralConfigRequestDto(
    val configVersion: String = "0"
)
