/*
 * Serializable event record with a required type and instant plus optional text and amounts, and
 * read-only aliases that expose stored values under other names.
 */
package app.kaktus.mobil.network.rest.dto.common

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class ObbeTraItemDto (
    val type: EventTypeGroup,
    val timestamp: Instant,
    val eventDesc: String? = null,
    val targetMsisdn: String? = null,
    val amount: String? = null,
    val chargeAmount: Double? = null,
    val creditBalance: Double? = null
) {
    // Callers read the same fields under the names below.
    val date: Instant get() = timestamp
    val eventType: EventTypeGroup get() = type
    /**
     * Returns the stored charge amount unchanged, or null when the payload lacked it.
     */
    val creditCost: Double? get() = chargeAmount
    val description: String? get() = eventDesc
}
