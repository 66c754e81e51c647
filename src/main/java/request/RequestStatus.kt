/*
 * The outcome of a sent request; SUCCESS is its only value.
 */
package request

/**
 * How a sent request ended.
 */
enum class RequestStatus {
    SUCCESS,
}
