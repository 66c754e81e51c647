/*
 * Decodes a response carrying an ObbeTraDataDto under "serviceData"; the property is nullable, so
 * a JSON null decodes to null.
 */
package app.kaktus.mobil.network.rest.dto.response

import app.kaktus.mobil.network.rest.dto.common.ObbeTraDataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ObbeTraResponseDto(
    @SerialName("serviceData")
    val data: ObbeTraDataDto?,
)
