package ordersummary

import kotlinx.serialization.Serializable

/**
 * How an order is paid: from credit, by card, or by a phone wallet; the server lists the ones an
 * offering accepts under these names.
 */
@Serializable
enum class PaymentMethod {
    CREDIT,
    CARD,
    APPLE_GOOGLE_PAY,
}
