/*
 * Declares adding and removing callbacks that receive trim-memory levels as Int.
 */
package app.listeners

import androidx.core.util.Consumer

interface TrimMemoryRegistry {
    fun addOnTrimMemoryListener(listener: Consumer<Int>)
    fun removeOnTrimMemoryListener(listener: Consumer<Int>)
}
