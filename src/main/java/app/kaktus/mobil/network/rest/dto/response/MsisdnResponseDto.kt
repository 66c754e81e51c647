/*
 * Serializable response holding a single msisdn, with a no-argument constructor.
 */
package app.kaktus.mobil.network.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class MsisdnResponseDto (
    val msisdn: String
) {
    constructor() : this("")
}
