/*
 * Builds state changes for two screens from one callable. As a reducer for the credit top-up
 * screen, it adds a warning dialog to a copy of the current state. As the success callback of the
 * missing payment load, it writes the loaded data into that view model's state. The owner must be
 * the view model that the selected branch casts it to, or the cast throws ClassCastException.
 */
package ixdeRix

import app.resources.ResourceRefs
import ui.arch.SharedViewModel
import dialogs.DialogFactory
import lambdas.WarningPrimaryLambda
import lambdas.WarningSecondaryLambda
import usage.LoadingStatus
import missingpayment.MissingPaymentViewModel
import paymentdata.MissingPaymentUiData
import text.TextBuilder

/**
 * State updates for the credit top-up and missing payment screens; [selector] chooses which one runs.
 * Selector 0 returns the updated credit top-up state, the other returns [Unit].
 */
class CreditsStateUpdate(
    @JvmField val owner: SharedViewModel<*, *>,
    @JvmField val selector: Int,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        return when (selector) {
            0 -> {
                val currentState = p1 as IxdeRixViewState
                val viewModel = owner as IxdeRixViewModel
                val title = TextBuilder.resource(ResourceRefs.warningDialogTitle)
                val message = TextBuilder.resource(ResourceRefs.warningDialogMessage)
                val confirmText = TextBuilder.resource(ResourceRefs.warningDialogConfirm)
                val dismissText = TextBuilder.resource(ResourceRefs.warningDialogDismiss)
                // The four texts are resource references resolved through TextBuilder. Only
                // warningDialog changes, and every other field is copied from currentState.
                currentState.copy(
                    warningDialog = DialogFactory.warning(
                        title,
                        message,
                        WarningPrimaryLambda(1, viewModel),
                        WarningSecondaryLambda(1, viewModel),
                        confirmText,
                        dismissText,
                    ),
                )
            }
            else -> {
                // ViewModelCallbacks selector 1 installs this as onNext with selector 1, so the
                // argument here is the loaded MissingPaymentUiData.
                val uiData = p1 as MissingPaymentUiData
                val viewModel = owner as MissingPaymentViewModel
                val state = viewModel.state
                val currentState = state.value
                // Success clears errorLayout together with the loading status, so a successful
                // retry removes an error layout set by an earlier failure.
                state.value = currentState.copy(
                    loadingStatus = LoadingStatus.IDLE,
                    errorLayout = null,
                    missingPaymentData = uiData,
                )
                Unit
            }
        }
    }
}
