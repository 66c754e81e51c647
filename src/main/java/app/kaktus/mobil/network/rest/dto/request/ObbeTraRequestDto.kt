package app.kaktus.mobil.network.rest.dto.request

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Asks for the charge log of one line (simId) between two instants, for the given service types.
 */
@Serializable
data class ObbeTraRequestDto(
    val from: Instant,
    val to: Instant,
    val serviceTypes: List<ServiceType>,
    val simId: String,
) {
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
