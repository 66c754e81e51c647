package app.kaktus.mobil.network.rest.dto.response

import kotlinx.serialization.Serializable

/**
 * Each status defaults to UNAVAILABLE, so missing keys still decode.
 */
@Serializable
data class OcpStatusAllResponse(
    val credit: OcpStatusDto = OcpStatusDto.UNAVAILABLE,
    val bundle: OcpStatusDto = OcpStatusDto.UNAVAILABLE,
    val combi: OcpStatusDto = OcpStatusDto.UNAVAILABLE,
)
