/*
 * status is required, but its code defaults to UNKNOWN, so an empty status object still decodes.
 */
package app.kaktus.mobil.network.rest.dto.response

import kotlinx.serialization.Serializable

/**
 * Result of a deactivation order.
 */
@Serializable
data class OrderResponseDto(
    val status: OrderStatusDto,
) {
    @Serializable
    data class OrderStatusDto(
        val code: Code = Code.UNKNOWN,
    )

    /** Callers read the code by position: DONE first, then PENDING. */
    @Serializable
    enum class Code {
        DONE,
        PENDING,
        UNKNOWN,
    }
}
