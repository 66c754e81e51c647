/*
 * Sets the three callbacks of the personalisation load on the builder it is given. The start
 * callback shows loading and clears any earlier error, the success callback stores the items and
 * the roaming flag, and the failure callback logs the error and shows the error layout.
 */
package events

import H5.PersonalisationUiData
import dashboard.personalisation.DashboardPersonalisationViewModel
import errors.toUiError
import ui.arch.update
import usage.LoadingStatus
import usecase.UseCaseExecutionScopeBuilder

/**
 * Loading the dashboard personalisation: the items in their dashboard order, and whether the data
 * roaming switch is offered (only while roaming). The screen builds it with the number 2.
 */
class UiEventHandler(
    private val viewModel: DashboardPersonalisationViewModel,
    private val kind: Int,
) : (UseCaseExecutionScopeBuilder<PersonalisationUiData>) -> Unit {
    /**
     * This only assigns the callbacks. A retry therefore clears errorLayout at its start, before
     * the new result arrives.
     */
    override fun invoke(builder: UseCaseExecutionScopeBuilder<PersonalisationUiData>) {
        builder.onStart = {
            update(viewModel.stateFlow) { copy(contentLoadingStatus = LoadingStatus.LOADING, errorLayout = null) }
        }
        builder.onSuccess = { data ->
            update(viewModel.stateFlow) {
                copy(
                    contentLoadingStatus = LoadingStatus.IDLE,
                    personalisationItems = data.items,
                    showDataRoamingSwitch = data.isRoaming,
                )
            }
        }
        builder.onError = { error ->
            viewModel.logError(error)
            update(viewModel.stateFlow) { copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = error.toUiError()) }
        }
    }
}
