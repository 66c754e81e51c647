/*
 * Delivers dispatched values to listeners one at a time, in dispatch order, even when dispatch is
 * called again from a listener or from another thread. Whichever caller finds dispatching false
 * drains the queue. Any caller arriving during a drain only enqueues its value and returns.
 */
package app.component

class EventDispatcher<T> {

    val lock = Any()
    val queue = ArrayDeque<T>()
    /**
     * Held as Any but only ever assigned a Set, and replaced whole, so a set taken in dispatch
     * stays unchanged while it is iterated.
     */
    var listeners: Any = emptySet<(Any?) -> Any?>()

    var dispatching = false

    fun dispatch(value: T) {
        synchronized(lock) {
            queue.addLast(value)

            if (dispatching) {
                return
            }

            dispatching = true
        }

        while (true) {
            val next: Any?
            val current: Any
            // Listeners are called outside the lock with the set taken under it.
            synchronized(lock) {
                if (queue.isEmpty()) {
                    dispatching = false
                    return
                }

                next = queue.removeFirst()
                current = listeners
            }
            // A listener cancelled during this loop is still called for the current value.
            @Suppress("UNCHECKED_CAST")
            (current as Iterable<(Any?) -> Any?>).forEach { listener ->
                listener(next)
            }
        }
    }

    fun subscribe(listener: (Any?) -> Any?): CancellationHandle {
        synchronized(lock) {
            listeners = (listeners as Set<*>) + listener
        }
        return CancellationHandle(owner = this, listener = listener)
    }
}
