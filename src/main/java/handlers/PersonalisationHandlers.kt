/*
 * Configurers for the personalisation screen's use case runs. Each invoke sets the builder's
 * callbacks, and each callback changes the screen's state through update on stateFlow.
 */
package handlers

import dashboard.personalisation.DashboardPersonalisationViewModel
import errors.toUiError
import ui.arch.update
import usecase.UseCaseExecutionScopeBuilder

/*
 * The callbacks the dashboard personalisation screen starts its cases with. Each is built with the
 * number the screen passes (3, 4, 5); there is one callback per number.
 */

/**
 * The stored "show data roaming in its bundle" choice: it sets the screen's switch; nothing stored
 * keeps the switch as it is.
 */
class FlowResultHandler(
    private val kind: Int,
    private val viewModel: DashboardPersonalisationViewModel,
) : (UseCaseExecutionScopeBuilder<Boolean?>) -> Unit {
    override fun invoke(builder: UseCaseExecutionScopeBuilder<Boolean?>) {
        // A stored value sets the switch: for example, false turns it off. A null result keeps the
        // current value through the elvis.
        builder.onNext = { show ->
            update(viewModel.stateFlow) { copy(showDataRoaming = show ?: showDataRoaming) }
        }
        // A failed read is only logged, and the switch keeps its value.
        builder.onError = { error -> viewModel.logError(error) }
    }
}

/**
 * Saving the data roaming choice: a failure is shown in the error dialog.
 */
class SettingResultHandler(
    private val kind: Int,
    private val viewModel: DashboardPersonalisationViewModel,
) : (UseCaseExecutionScopeBuilder<Unit>) -> Unit {
    override fun invoke(builder: UseCaseExecutionScopeBuilder<Unit>) {
        // Logs the failure, then shows the error dialog.
        builder.onError = { error ->
            viewModel.logError(error)
            update(viewModel.stateFlow) { copy(errorDialog = error.toUiError()) }
        }
    }
}

/**
 * Saving the item order: the save button loads while it runs; once saved the screen closes, a
 * failure is shown in the error dialog.
 */
class SaveResultHandler(
    private val kind: Int,
    private val viewModel: DashboardPersonalisationViewModel,
) : (UseCaseExecutionScopeBuilder<Unit>) -> Unit {
    override fun invoke(builder: UseCaseExecutionScopeBuilder<Unit>) {
        // The save button shows loading from the moment the run starts.
        builder.onStart = { update(viewModel.stateFlow) { copy(isSaveLoading = true) } }
        // Loading is cleared before goBack, so the state never stays loading after the screen
        // closes.
        builder.onSuccess = {
            update(viewModel.stateFlow) { copy(isSaveLoading = false) }
            viewModel.goBack()
        }
        // One copy clears loading and sets the dialog together, and the screen stays open.
        builder.onError = { error ->
            viewModel.logError(error)
            update(viewModel.stateFlow) { copy(isSaveLoading = false, errorDialog = error.toUiError()) }
        }
    }
}
