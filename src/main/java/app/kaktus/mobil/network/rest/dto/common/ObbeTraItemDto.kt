package app.kaktus.mobil.network.rest.dto.common

import dg.d_2
import kotlinx.serialization.Serializable

/**
 * Only type and timestamp are required; the other fields decode to null when absent.
 */
@Serializable
data class ObbeTraItemDto (
    val type: EventTypeGroup,
    val timestamp: d_2,
    val eventDesc: String? = null,
    val targetMsisdn: String? = null,
    val amount: String? = null,
    val chargeAmount: Double? = null,
    val creditBalance: Double? = null
)
