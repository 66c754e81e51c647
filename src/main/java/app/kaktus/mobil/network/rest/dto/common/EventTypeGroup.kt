/*
 * Serialized by constant name. It has the same constants as ObbeTraRequestDto.ServiceType, so
 * values convert across by name.
 */
package app.kaktus.mobil.network.rest.dto.common

import kotlinx.serialization.Serializable

/**
 * Kind of one charge-log entry; the same groups the charge-log request filters on.
 */
@Serializable
enum class EventTypeGroup {
    VOICE,
    DATA,
    SMS,
    MMS,
    ROAMING,
    AUDIOTEX,
    RECHARGING,
    OTHER,
    UNKNOWN,
}
