/*
 * Every field has a default, so a missing action or status decodes as UNKNOWN and missing gateway
 * fields stay null. Values inside gatewayParams may themselves be null.
 */
package app.kaktus.mobil.network.rest.dto.response

import kotlinx.serialization.Serializable

/**
 * Result of an activation order: how it was paid (action), where to pay when a payment gateway is
 * needed, and the order state.
 */
@Serializable
data class ActivateProductResponseDto(
    val action: Action = Action.UNKNOWN,
    val status: Status = Status.UNKNOWN,
    val gatewayUrl: String? = null,
    val gatewayParams: Map<String, String?>? = null,
) {
    @Serializable
    enum class Action {
        PAYMENT_GATEWAY,
        PAID_BY_CREDIT,
        PAID_BY_CARD,
        NOT_PAID,
        PAID_BY_APPLE_PAY,
        PAID_BY_GOOGLE_PAY,
        WITHOUT_PAYMENT,
        UNKNOWN,
    }

    /**
     * Order states. Callers test COMPLETED, ACKNOWLEDGED, IN_PROGRESS and PENDING by position
     * (1, 4, 5, 6) as success, so the order matters.
     */
    @Serializable
    enum class Status {
        /**
         * UNKNOWN has ordinal 0 and is also the default when status is missing.
         */
        UNKNOWN,
        COMPLETED,
        REDIRECT,
        FAILED,
        ACKNOWLEDGED,
        IN_PROGRESS,
        PENDING,
    }
}
