/*
 * Serializable response holding a single nonce string, which has no default value.
 */
package app.kaktus.mobil.network.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class LinkMsisdnResponseDto(
    val nonce: String
)
