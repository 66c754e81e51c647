/*
 * @Serializable lets the outcome be encoded with kotlinx.serialization alongside the screen's
 * args.
 */
package garrarex

import kotlinx.serialization.Serializable

/**
 * Outcome of an order, reported back to the screen that opened the order summary through the
 * args' result flow; null there means no outcome yet.
 */
@Serializable
enum class OrderStatus {
    SUCCESS,
    ERROR,
}
