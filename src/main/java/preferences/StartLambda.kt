/*
 * A callable that sets a screen's state to loading when a load starts.
 */
package preferences

import obvofen.ObvoFenViewModel
import usage.LoadingStatus

// Start callbacks of several screens' loads; kind picks the one to run against target.
class StartLambda(
    val kind: Int,
    val target: Any
) : () -> Any? {

    /**
     * Every kind reaches the else branch, so target must be an ObvoFenViewModel or the cast
     * throws.
     */
    override fun invoke(): Any? = when (kind) {
        else -> {
            // The security question screen shows loading while its data loads.
            val model = target as ObvoFenViewModel
            // copy changes only the status, so all other fields of the state are kept.
            model.state.value = model.state.value.copy(status = LoadingStatus.LOADING)
            // The call returns Unit.
            Unit
        }
    }
}
