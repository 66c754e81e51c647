package app.windowmode

import app.util.Consumer

/**
 * Hosts notify registered listeners each time the multi-window (split screen) state changes.
 * Remove a listener with the same instance that was added.
 */
interface MultiWindowModeHost {

    /**
     * Adds a new listener that will be called when changing the Multi-Window mode (Split Screen mode).
     */
    fun addOnMultiWindowModeChangedListener(listener: Consumer<MultiWindowModeInfo>)


    /**
     * Removes existing listener
     */
    fun removeOnMultiWindowModeChangedListener(listener: Consumer<MultiWindowModeInfo>)

}
