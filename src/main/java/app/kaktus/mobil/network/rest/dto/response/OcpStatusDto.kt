/*
 * Serialized by constant name; only these two values exist.
 */
package app.kaktus.mobil.network.rest.dto.response

import kotlinx.serialization.Serializable

/**
 * State of a one-click payment (saved card) agreement.
 */
@Serializable
enum class OcpStatusDto {
    ACTIVE,
    UNAVAILABLE,
}
