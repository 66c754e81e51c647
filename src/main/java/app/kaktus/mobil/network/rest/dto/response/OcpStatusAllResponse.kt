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
) {
    // Callers read the agreements under these names: credit top-ups (regular), packages and
    // tariff (tariff, and the plain status), both at once (additional).
    val regularOcpStatus: OcpStatusDto get() = credit
    val tariffOcpStatus: OcpStatusDto get() = bundle
    val additionalOcpStatus: OcpStatusDto get() = combi
    val status: OcpStatusDto get() = bundle
}
