/*
 * Wraps a start callback as a function object. The when has only an else branch, so kind never
 * changes the outcome, and target must be a TelmeTecViewModel or the cast throws
 * ClassCastException.
 */
package app.ui.screens

import elnolix.TelmeTecViewModel
import usage.LoadingStatus

// Start callbacks of several screens' loads; kind picks the one to run against target.
class LoadingAction(
    val kind: Int,
    val target: Any
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        else -> {
            // The roaming limit's load shows loading in place of the content and clears an
            // earlier load error.
            val model = target as TelmeTecViewModel
            model.stateFlow.value = model.stateFlow.value.copy(contentLoadingStatus = LoadingStatus.LOADING, errorLayout = null)
            // Unit is returned because the () -> Any? type needs a value.
            Unit
        }
    }
}
