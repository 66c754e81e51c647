/*
 * Payment methods serialize by their constant names, and two companion aliases give the order
 * summary's wording.
 */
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
    ;

    /**
     * CASH and WALLET are getters that return the same instances, so they compare equal to CREDIT
     * and APPLE_GOOGLE_PAY and serialize under those names.
     */
    companion object {
        /** The order summary lists paying from credit as cash. */
        val CASH: PaymentMethod get() = CREDIT

        /** The order summary's name for the phone wallet. */
        val WALLET: PaymentMethod get() = APPLE_GOOGLE_PAY
    }
}
