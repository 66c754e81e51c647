/*
 * A callable that puts one of three view models' state flows into its loading form, chosen by an
 * integer kind. Kind 0 casts to LoginViewModel, kind 1 to OrderSummaryViewModel, and every other
 * value to PaymentViewModel. The view model passed in has to match its kind, or the cast throws
 * ClassCastException.
 */
package app.feature.login

import usage.LoadingStatus
import garrarex.OrderSummaryViewModel
import payment.PaymentViewModel
import ui.arch.SharedViewModel

class StateUpdateAction(private val viewModel: SharedViewModel<*, *>, private val kind: Int): () -> Unit {

        // Puts the state of the view model selected by kind into its loading form
        override fun invoke() {
            when(kind) {
                0 -> {
                    val state = (viewModel as LoginViewModel).state
                    state.value = state.value.copy(isLoadingData = true)
                }
                1 -> {
                    val viewState = (viewModel as OrderSummaryViewModel).viewState
                    // Unlike the login case, this one also clears the error layout.
                    viewState.value = viewState.value.copy(contentLoadingStatus = LoadingStatus.LOADING, errorLayout = null)
                }
                else -> {
                    val state = (viewModel as PaymentViewModel).state
                    state.value = state.value.copy(loadingStatus = LoadingStatus.LOADING, errorLayout = null)
                }
            }
        }
    }
