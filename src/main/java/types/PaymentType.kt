/*
 * Three values with no fields; their ordinals follow declaration order, with CREDIT first.
 */
package types

/**
 * How an offering may be paid, as the order summary checks it: from credit, by card, or another
 * way (a phone wallet).
 */
enum class PaymentType {
    CREDIT,
    CARD,
    OTHER,
}
