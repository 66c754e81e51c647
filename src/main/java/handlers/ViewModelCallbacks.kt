/*
 * An error callback object for any SharedViewModel.
 */
package handlers

import ui.arch.SharedViewModel

// Error callbacks of several screens; kind picks the one to run against target.
class ViewModelCallbacks(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {

    /**
     * Every kind runs this body. p1 must be a Throwable.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> {
            // The failure is only logged; the screen stays as it is.
            (target as SharedViewModel<*, *>).logError(p1 as Throwable)
            Unit
        }
    }
}
