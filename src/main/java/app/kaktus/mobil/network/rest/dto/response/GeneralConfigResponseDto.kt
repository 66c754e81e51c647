/*
 * Serializable general configuration response: a version string plus lists of parameters and
 * outage messages.
 */
package app.kaktus.mobil.network.rest.dto.response

import app.kaktus.mobil.network.rest.dto.common.OutageMessageDto
import app.kaktus.mobil.network.rest.dto.common.ParameterDto
import kotlinx.serialization.Serializable

@Serializable
data class GeneralConfigResponseDto(
    val configVersion: String,
    val parameters: List<ParameterDto>,
    val outageMessages: List<OutageMessageDto>
) {
    constructor() : this("", emptyList(), emptyList())

    companion object {
        // Shared empty instance: blank version and no parameters or outage messages.
        val DEFAULT = GeneralConfigResponseDto()
    }
}
