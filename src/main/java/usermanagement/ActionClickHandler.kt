/*
 * Runs one no-argument click action chosen by an integer kind: it calls a wrapped function, asks
 * the listener's callbacks to check contact permissions, or puts a view model's state back to
 * loading.
 */
package usermanagement

import usage.LoadingStatus
import usermanagement3.UserManagementListener as DorneVikActions
import myaccount.MyAccountViewModel

class ActionClickHandler(
    val kind: Int,
    val target: Any
) : Function0<Unit> {

    override fun invoke() {
        // Kind 0 needs a no-argument function, kind 1 DorneVikActions, and anything else a
        // MyAccountViewModel; a wrong target type throws ClassCastException.
        when (kind) {
            0 -> {
                val onClick = target as Function0<*>
                onClick.invoke()
            }
            1 -> {
                val actions = target as DorneVikActions
                actions.callbacks.checkContactPermissions()
            }
            else -> {
                val viewModel = target as MyAccountViewModel
                val mutableStateFlow = viewModel.mutableStateFlow
                val value = mutableStateFlow.value
                // A new copy is assigned instead of changing fields, so the state flow can emit.
                // If the status is already LOADING and the second field is already null, the copy
                // equals the old value and no emission follows.
                mutableStateFlow.value = value.copy(LoadingStatus.LOADING, null)
            }
        }
    }
}
