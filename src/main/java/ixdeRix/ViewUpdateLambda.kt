/*
 * Routes a result value into one of several view models, chosen by the type code given at
 * construction. Types 0, 1, 2 and the default update a uiState through FlowUpdates, and types 3
 * and 6 call a view model method. Types 4 and 5 attach callbacks to a use case execution builder.
 * Both viewModel and data are cast to the types each code expects.
 */
package ixdeRix

import app.kaktus.mobil.feature.data.model.ui.packages.DataUIData
import app.kaktus.mobil.feature.data.model.ui.packages.VoiceUIData
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import ui.arch.BaseViewModel
import privarel.PrivaRelViewModel
import checkout.CheckoutViewModel
import credit.IxdeRixData
import datascreen.DataViewModel
import datascreen.SwitchedSupplier
import zenrelio.BrasaLorViewModel
import flow.FlowUpdates
import paymentcard.PaymentCard
import lordalin.LordaLinLambda
import app.lordalin.LordaLinViewModel
import rootnavigation.RootNavigationLambda
import usage.LoadingStatus
import usecase.UseCaseExecutionScopeBuilder
import app.voice.VoiceViewModel

/**
 * A mismatch between type and the view model or data passed in throws ClassCastException at
 * invoke, not at construction. Any type above 6 or below 0 takes the VoiceViewModel branch.
 */
class ViewUpdateLambda(private val viewModel: BaseViewModel, private val type: Int) : Function1<Any?, Any> {
    override fun invoke(data: Any?): Any = when (type) {
        0 -> {
            val ixdeRixData = (data as IxdeRixData)
            // Only balance and icon change here; loading status and error keep their current
            // values.
            FlowUpdates.update((viewModel as IxdeRixViewModel).uiState) {
                copy(currentBalance = ixdeRixData.currentCreditStatus, currentCreditIcon = ixdeRixData.currentCreditStatusIcon)
            }
            Unit
        }

        1 -> {
            val dataUIData = (data as DataUIData)
            FlowUpdates.update((viewModel as DataViewModel).uiState) {
                // Sets IDLE and clears the error together with the new data, which ends the load.
                copy(loadingStatus = LoadingStatus.IDLE, error = null, data = dataUIData)
            }
            Unit
        }

        2 -> {
            val paymentCard = (data as PaymentCard)
            FlowUpdates.update((viewModel as LordaLinViewModel).uiState) {
                copy(isLoading = false, errorMessage = null, dialog = null)
            }
            Unit
        }

        3 -> {
            val throwable = (data as Throwable)
            (viewModel as CheckoutViewModel).handleError(throwable)
            Unit
        }

        4 -> {
            val builder = (data as UseCaseExecutionScopeBuilder<*>)
            val navigator = viewModel as SignedInNavigator
            // Only onSuccess and onError are set here; the builder's other callbacks keep whatever
            // they already held.
            builder.onSuccess = LordaLinLambda(2, navigator)
            builder.onError = RootNavigationLambda(2, navigator)
            Unit
        }

        5 -> {
            val builder = (data as UseCaseExecutionScopeBuilder<*>)
            val editorViewModel = viewModel as BrasaLorViewModel
            builder.onStart = SwitchedSupplier(1, editorViewModel)
            builder.onError = StateCallback(5, editorViewModel)
            builder.onNext = ActionCallback(4, editorViewModel)
            Unit
        }

        6 -> {
            // data must be Unit; any other value throws before onCompleted runs.
            val unit = (data as Unit)
            (viewModel as PrivaRelViewModel).onCompleted()
            Unit
        }

        else -> {
            val voiceUIData = (data as VoiceUIData)
            FlowUpdates.update((viewModel as VoiceViewModel).uiState) {
                copy(loadingStatus = LoadingStatus.IDLE, error = null, data = voiceUIData)
            }
            Unit
        }
    }

}
