/*
 * Runs a start-of-load callback chosen by kind. Kind 2 resets a DeactivateViewModel's state, and
 * every other value resets a BottomSheetJalroRioPickerViewModel's state. Both set LOADING and
 * clear errorLayout through a data-class copy.
 */
package contactpermission

import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import app.topup.bonuspicker.BottomSheetJalroRioPickerViewModel
import usage.LoadingStatus

// Start callbacks of several screens' loads; kind picks the one to run against target.
class CallbackThunk(
    val kind: Int,
    val target: Any
) : () -> Any? {

    /** Each start shows the screen's loading state and clears an earlier load error. */
    override fun invoke(): Any? = when (kind) {
        2 -> {
            // The cast throws ClassCastException when target is not this view model, so kind and
            // target must be given as a matching pair.
            val viewModel = target as DeactivateViewModel
            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                contentLoadingStatus = LoadingStatus.LOADING,
                errorLayout = null
            )
            // Unit is returned because invoke's result type is Any?.
            Unit
        }
        else -> {
            // Every kind other than 2 lands here, including 0 and negative values.
            val viewModel = target as BottomSheetJalroRioPickerViewModel
            viewModel.viewState.value = viewModel.viewState.value.copy(
                contentLoadingStatus = LoadingStatus.LOADING,
                errorLayout = null
            )
            Unit
        }
    }
}
