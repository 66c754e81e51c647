/*
 * A start callback whose effect depends on kind. Kind 0 casts target to the charge log view model
 * and marks loading with the error cleared; every kind returns Unit.
 */
package obbetra

import usage.LoadingStatus

/**
 * Start callback the use case scopes are given; [kind] 0 shows loading on the charge log
 * [target]. The other kinds callers build it with have no body here.
 */
class ObbeTraActionRunner(val kind: Int, val target: Any?) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // For kind 0, target must be an ObbeTraViewModel, or the cast throws.
                val stateFlow = (target as ObbeTraViewModel).stateFlow
                stateFlow.value = stateFlow.value.copy(loadingStatus = LoadingStatus.LOADING, errorMessage = null)
            }
        }
        return Unit
    }
}
