/*
 * Turns a DecomposeValue into a StateFlow that starts eagerly in the given scope, seeded with the
 * value read under the lock. Each collection registers a callback in the value's subscribers and
 * pushes the current value through it until that value is still current afterwards. When the
 * channel closes, an Unsubscriber cancels the registration.
 */
package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.stateIn
import values.DecomposeValue
import values.Unsubscriber

fun <T : Any> DecomposeValue<T>.asFlow(scope: CoroutineScope): StateFlow<T> =
    channelFlow<T> {
        val observer: (T) -> Unit = { trySend(it) }
        // If the observer is already registered, it is neither added again nor sent the current
        // value.
        val alreadySubscribed = synchronized(lock) {
            if (observer in subscribers) {
                true
            } else {
                subscribers += observer to false
                false
            }
        }
        if (!alreadySubscribed) {
            // deliver the current value again until it stays the same during delivery
            var wasDelivered: Boolean
            do {
                val current = synchronized(lock) { this@asFlow.value }
                observer(current)
                // Delivery is done if the observer was removed meanwhile or the value did not
                // change during the send. If it changed, the loop sends the newer value.
                wasDelivered = synchronized(lock) {
                    when {
                        observer !in subscribers -> true
                        current === this@asFlow.value -> {
                            subscribers += observer to true
                            true
                        }
                        else -> false
                    }
                }
            } while (!wasDelivered)
        }
        val unsubscriber = Unsubscriber(this@asFlow, observer)
        awaitClose { unsubscriber.cancel() }
    }.stateIn(scope, SharingStarted.Eagerly, synchronized(lock) { value })
