/*
 * Implemented by CancellationHandle to undo a subscription.
 */
package app.component

interface Cancellable {
    fun cancel()
}
