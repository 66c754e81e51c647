/*
 * Packs five unrelated callback bodies into one function object: caseIndex picks the branch, and
 * each branch casts the argument p1 and the captured value to the types it expects, so a
 * mismatched pair throws ClassCastException. Depending on the branch, it updates a view model's
 * state and starts follow-up work, returns a copied view state, or fills the callbacks of a
 * use-case execution scope.
 */
package datascreen

import app.kaktus.mobil.feature.data.model.ui.packages.DataUIData
import billingemail.GetOnlinePaymentUiDataCase
import privarel.PrivaRelViewModel
import ixdeRix.ExecuteCallback
import ixdeRix.ExecuteErrorCallback
import ixdeRix.ViewUpdateLambda
import creditadd.CreditAddViewModel
import zenrelio.BrasaLorViewState
import zenrelio.StateUpdateAction
import ui.arch.update
import usage.LoadingStatus
import ordersummary.OrderSummaryAction
import app.lordalin.OpenPaymentOnWebEvent
import app.lordalin.LordaLinViewModel
import resultstatus.ResultStatus
import text.toText as asText
import usecase.UseCaseExecutionScopeBuilder

// Holds several callback bodies; caseIndex selects which one runs.
class DataViewModelLambda(
    val caseIndex: Int,
    val captured: Any,
) : (Any?) -> Any? {
    /**
     * Indexes 0 to 3 are matched exactly; any other value, negative ones included, falls through
     * to the last branch.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val data = p1 as DataUIData
            val viewModel = captured as DataViewModel
            // Stores the loaded data and clears status and error before starting the refresh flow,
            // so the screen shows the data while the refresh runs.
            viewModel.uiState.update { copy(status = LoadingStatus.IDLE, error = null, data = data) }
            viewModel.executeFlow(viewModel.refreshUseCase, ExecuteErrorCallback(viewModel, 1))
            Unit
        }

        1 -> {
            val state = p1 as BrasaLorViewState
            val inputNumber = captured as String
            // Keeps at most nine non-whitespace characters, e.g. "600 123 4567" becomes
            // "600123456", and resets the error text.
            state.copy(
                phoneNumber = inputNumber.filterNot { it.isWhitespace() }.take(9),
                phoneNumberError = "".asText(),
            )
        }

        2 -> {
            val scope = p1 as UseCaseExecutionScopeBuilder<*>
            val viewModel = captured as CreditAddViewModel
            // Sends both outcomes of the scope back to the CreditAddViewModel, each with index 3.
            scope.onNext = ExecuteCallback(viewModel, 3)
            scope.onError = ExecuteErrorCallback(viewModel, 3)
            Unit
        }

        3 -> {
            val action = p1 as OrderSummaryAction
            val viewModel = captured as LordaLinViewModel
            viewModel.uiState.update {
                copy(isErrorVisible = false)
            }
            // A redirection only sends the payment URL as an event; any other action marks success
            // and loads payment data with favorites.
            if (action is OrderSummaryAction.OrderSummaryRedirection) {
                viewModel.sendUiEvent(OpenPaymentOnWebEvent(action.url))
            } else {
                viewModel.uiState.update {
                    copy(status = ResultStatus.SUCCESS)
                }
                viewModel.execute(
                    viewModel.cardRepository,
                    GetOnlinePaymentUiDataCase.Args(withFavorites = true),
                    NavigationScope(viewModel, 4),
                )
            }
            Unit
        }

        else -> {
            val scope = p1 as UseCaseExecutionScopeBuilder<*>
            val viewModel = captured as PrivaRelViewModel
            // The start, next and error handlers are all bound to the PrivaRelViewModel.
            scope.onStart = StateUpdateAction(1, viewModel)
            scope.onNext = ViewUpdateLambda(viewModel, 6)
            scope.onError = NavigationScope(viewModel, 6)
            Unit
        }
    }
}
