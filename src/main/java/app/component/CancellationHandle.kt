/*
 * Returned by EventDispatcher.subscribe; cancel swaps in the owner's listener set minus this
 * listener, under the owner's lock.
 */
package app.component

class CancellationHandle(
    val owner: EventDispatcher<*>,
    val listener: (Any?) -> Any?
) : Cancellable {

    override fun cancel() {
        with(owner) {
            synchronized(lock) {
                listeners = (listeners as Set<*>) - listener
            }
        }
    }
}
