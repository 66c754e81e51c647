/*
 * Three states, not a Boolean, so a failed load differs from a refusal.
 */
package zenlavo

/**
 * Whether the tariff can be paid by card: known to be available or not from the card payment
 * status, or unknown when that status could not be loaded.
 */
enum class PaymentCardAvailability {
    AVAILABLE,
    NOT_AVAILABLE,
    UNKNOWN,
}
