/*
 * Writes a finished load into a view model's state. The caller picks the branch, and the untyped
 * target and result are cast to the types that branch expects.
 */
package stateupdate

import soldenor.SoldeNorViewModel
import usage.LoadingStatus
import zenlavo.SoldeNorUiData

/**
 * Puts a loaded result into the state of the view model [target]; [branch] says which screen it
 * is: 7 is the tariff list, whose result is its [SoldeNorUiData].
 */
class StateUpdateLambda(private val branch: Int, private val target: Any?) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // Any branch other than 7 does nothing. On branch 7, a target or result of another type
        // throws ClassCastException.
        when (branch) {
            7 -> {
                val viewModel = target as SoldeNorViewModel
                // One assignment sets both the data and IDLE, so collectors never see the loading
                // status cleared without the new data.
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                    contentLoadingStatus = LoadingStatus.IDLE,
                    tariffDataUi = result as SoldeNorUiData,
                )
            }
        }
    }
}
