/*
 * Dispatches a button press by kind: to an ObvoFenView submit, to a ScreenActions submit after
 * writing a log line, or to a state change that marks a TelmeTecViewModel reset as loading.
 */
package app.screens

import usage.LoadingStatus
import app.log.AppLog
import elnolix.TelmeTecViewModel
import zenrelio.ScreenActions
import obvofen.ObvoFenView

/**
 * Kind picks the action and the payload must match it; anything not 0 or 1 is cast to
 * TelmeTecViewModel.
 */
class ButtonAction(
    val kind: Int,
    val payload: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (payload as ObvoFenView).onSubmitClicked()
            1 -> {
                val receiver = payload as ScreenActions
                AppLog.instance.log("Error getting phone number from contact picker")
                receiver.onSubmit()
            }
            else -> {
                payload as TelmeTecViewModel
                // Writes back a copied state rather than mutating it, and clearing resetResult
                // drops an earlier outcome while the reset is loading.
                payload.stateFlow.value = payload.stateFlow.value.copy(
                    resetButtonLoadingStatus = LoadingStatus.LOADING,
                    resetResult = null,
                )
            }
        }
    }
}
