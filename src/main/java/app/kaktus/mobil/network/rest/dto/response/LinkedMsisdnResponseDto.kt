/*
 * Serializable response listing linked MSISDN entries.
 */
package app.kaktus.mobil.network.rest.dto.response

import app.kaktus.mobil.network.rest.dto.common.LinkedMsisdnDto
import kotlinx.serialization.Serializable

@Serializable
data class LinkedMsisdnResponseDto(
    val linkedMsisdns: List<LinkedMsisdnDto>
) {
    /**
     * The no-argument constructor yields an instance with an empty list.
     */
    constructor() : this(emptyList())
}
