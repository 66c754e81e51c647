/*
 * Shared result and error callback that switches on kind, casts target to the matching view model
 * and writes that model's state flow. The caller must pair kind and target correctly, since a
 * wrong pair fails the cast.
 */
package bonus

import app.kaktus.mobil.feature.data.model.ui.user.MyAccountUiData
import errors.toUiError
import jalrilix.presentation.JalriLixViewModel
import myaccount.MyAccountViewModel
import profile.edit.ProfileEditViewModel
import ui.arch.SharedViewModel
import usage.LoadingStatus

/**
 * Result and error callbacks of several screens' use case runs; [kind] picks the screen and
 * [target] is cast to its view model: 0 the bonuses overlay's load error, 1 the account data
 * loaded, 2 the online payment action done, others the profile form's load error.
 */
class BonusCallback(
    private val target: SharedViewModel<*, *>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // This error path logs before updating state; the profile error branch below does not
            // log.
            0 -> {
                val e = value as Throwable
                val viewModel = target as BonusViewModel
                viewModel.logError(e)
                viewModel.uiState.value = viewModel.uiState.value.copy(loadingStatus = LoadingStatus.IDLE, errorLayout = e.toUiError())
            }
            // Success also clears any previous errorLayout while ending loading.
            1 -> {
                val data = value as MyAccountUiData
                val viewModel = target as MyAccountViewModel
                viewModel.state.value = viewModel.state.value.copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = null, contentData = data)
            }
            // The value is ignored here; only the switch's loading flag is reset.
            2 -> {
                // The error callback of the same run ends the action the same way, with a dialog.
                val viewModel = target as JalriLixViewModel
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(isOneClickPaymentSwitchLoading = false)
            }
            else -> {
                // A null or non-Throwable value fails this cast, as in kind 0.
                val e = value as Throwable
                val viewModel = target as ProfileEditViewModel
                viewModel.state.value = viewModel.state.value.copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = e.toUiError())
            }
        }
        // Unit for every kind, so callers get no result to read.
        return Unit
    }
}
