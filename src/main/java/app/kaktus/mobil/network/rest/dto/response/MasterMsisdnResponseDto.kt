/*
 * Serializable response listing master MSISDNs, reusing the LinkedMsisdnDto element type.
 */
package app.kaktus.mobil.network.rest.dto.response

import app.kaktus.mobil.network.rest.dto.common.LinkedMsisdnDto
import kotlinx.serialization.Serializable

@Serializable
data class MasterMsisdnResponseDto(
    val masterMsisdns: List<LinkedMsisdnDto>
) {
    /**
     * The no-argument constructor gives an empty list.
     */
    constructor() : this(emptyList())
}
