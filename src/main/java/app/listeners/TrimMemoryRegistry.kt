package app.listeners

import util.ValueListener

/**
 * Listeners receive the trim-memory level as an Int; remove with the same instance.
 */
interface TrimMemoryRegistry {
    fun addOnTrimMemoryListener(listener: ValueListener<Int>)
    fun removeOnTrimMemoryListener(listener: ValueListener<Int>)
}
