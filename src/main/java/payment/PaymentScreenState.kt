/*
 * Plain enum with no logic; SUCCESS and ERROR are the outcomes that follow NOT_PAID.
 */
package payment

/**
 * Where a payment screen stands: nothing paid yet, or the outcome of a payment.
 */
enum class PaymentScreenState {
    NOT_PAID,
    SUCCESS,
    ERROR,
}
