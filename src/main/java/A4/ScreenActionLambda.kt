/*
 * Gives several screen callbacks one Function0<Any> type, chosen by kind. Kinds 0 to 2 act on
 * their target and return Unit. Any other kind returns the target wrapped by Koin's parametersOf,
 * for use as injection parameters.
 */
package A4

import details.DetailsViewModel
import usage.LoadingStatus
import org.koin.core.parameter.parametersOf
import overview.OverviewViewModel
import elnolix.TelmeTecActions

class ScreenActionLambda(private val kind: Int, private val target: Any) : Function0<Any> {
    public override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (target as TelmeTecActions).dismissErrorDialog()
                Unit
            }
            1 -> {
                val stateFlow = (target as OverviewViewModel).stateFlow
                val value = stateFlow.value
                // copy keeps every other field, so only the loading status changes and any earlier
                // error is dropped.
                stateFlow.value = value.copy(loadingStatus = LoadingStatus.LOADING, error = null)
                Unit
            }
            2 -> {
                val state = (target as DetailsViewModel).state
                val value = state.value
                // The positional argument sets the first constructor parameter only; unlike kind
                // 1, no error field is reset here.
                state.value = value.copy(LoadingStatus.LOADING)
                Unit
            }
            else -> parametersOf(target)
        }
    }
}
