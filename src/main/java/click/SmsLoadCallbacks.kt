/*
 * Both callbacks cast their target to the SMS view model and replace its state with a copy, so any
 * field not named keeps its value.
 */
package click

import app.kaktus.mobil.feature.data.model.ui.packages.SmsUIData
import errors.ErrorMessageMapper
import sms.SmsViewModel
import usage.LoadingStatus

/*
 * The result and error callbacks of the SMS screen's package load (kind 4), which
 * app.biometriclock.ConfigureExecuteBlock sets after sms.SetLoadingStateAction has shown the load.
 */

/** Stores the loaded SMS data; the load status ends and any earlier error is cleared. */
class ClickCallback(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // The argument must be SmsUIData; the cast throws otherwise.
        val data = arg as SmsUIData
        val viewModel = target as SmsViewModel
        // Reads the state and writes its copy as two separate steps on the same flow.
        viewModel.state.value = viewModel.state.value.copy(
            refreshStatus = LoadingStatus.IDLE,
            error = null,
            smsData = data,
        )
        return Unit
    }
}

/** A failed load ends the load status and shows the mapped error. */
class ClickHandler(private val kind: Int, private val target: Any) : (Throwable) -> Any? {
    override fun invoke(error: Throwable): Any? {
        val viewModel = target as SmsViewModel
        // smsData is not touched, so data from an earlier load stays beside the error.
        viewModel.state.value = viewModel.state.value.copy(
            refreshStatus = LoadingStatus.IDLE,
            error = ErrorMessageMapper.map(error),
        )
        return Unit
    }
}
