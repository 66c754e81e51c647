/*
 * Function object that forwards each invocation to the handler's openLimit call.
 */
package app.roaming.screen

import dashboard.storage.ActionHandler

class ReloadAction( private val receiver: ActionHandler) : () -> Unit {
    override fun invoke() {
        receiver.openLimit()
    }
}
