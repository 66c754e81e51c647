/*
 * All four fields are required in the constructor. pageToken has no default, so callers always
 * pass it, null included. Both instants are kotlinx.datetime values, serialized as ISO-8601
 * strings.
 */
package app.kaktus.mobil.network.rest.dto.request

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Asks for one page of the charge log between two instants, for the given service types; a null
 * page token asks for the first page.
 */
@Serializable
data class ObbeTraRequestDto(
    val from: Instant,
    val to: Instant,
    val serviceTypes: List<ServiceType>,
    val pageToken: String?,
) {
    /**
     * Same constant names as EventTypeGroup.
     */
    @Serializable
    enum class ServiceType {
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
}
