/*
 * Two outcomes only; unlike PaymentScreenState, there is no state before a result.
 */
package payment

/**
 * How a web payment ended, as its return deep link reports it.
 */
enum class PaymentStatus {
    SUCCESS,
    ERROR,
}
