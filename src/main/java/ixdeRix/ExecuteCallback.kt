/*
 * Runs one of six actions, chosen by kind, against a SharedViewModel. Kinds 0, 2 and 4 receive a
 * UseCaseExecutionScopeBuilder and install onStart, onNext and onError callbacks that point back
 * at the same view model, so the builder's later run reports to it. The other kinds consume a
 * result or an error: writing a Throwable as an error layout, copying payment data into state, or
 * finishing a biometric step.
 */
package ixdeRix

import privarel.PrivaRelViewModel
import bonus.BonusCallback
import bonus.BonusViewModel
import datascreen.DataViewModel
import errors.toUiError
import zenrelio.StateResetAction
import kotlinx.coroutines.flow.update
import usage.LoadingStatus
import ui.payment.OnlinePaymentUiData
import jalrilix.presentation.JalriLixViewModel
import profile.edit.ProfileEditViewModel
import usecase.UseCaseExecutionScopeBuilder
import ui.arch.SharedViewModel

internal class ExecuteCallback(
    private val target: SharedViewModel<*, *>,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                (value as UseCaseExecutionScopeBuilder<*>).apply {
                    onStart = StartCallback(target as IxdeRixViewModel, 0)
                    onNext = ErrorCallbackLambda(target as IxdeRixViewModel, 0)
                    onError = FinishCallback(0, target as IxdeRixViewModel)
                }
                Unit
            }

            1 -> {
                val e = value as Throwable
                val viewModel = target as DataViewModel
                val uiState = viewModel.uiState
                uiState.value = uiState.value.copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = e.toUiError())
                Unit
            }

            2 -> {
                (value as UseCaseExecutionScopeBuilder<*>).apply {
                    onStart = StateResetAction(target as BonusViewModel, 1)
                    onNext = ObserveCallback(target as BonusViewModel, 1)
                    onError = BonusCallback(target as BonusViewModel, 0)
                }
                Unit
            }

            3 -> {
                val data = value as OnlinePaymentUiData
                val viewModel = target as JalriLixViewModel
                val uiState = viewModel.uiState
                // Every payment field comes from data in one copy, so the state never holds a mix
                // of old and new payment values, and contentLoadingStatus goes to IDLE in the same
                // write.
                uiState.value =
                    uiState.value.copy(
                        contentLoadingStatus = LoadingStatus.IDLE,
                        isOneClickPaymentActive = data.isOcpActive,
                        tariffPaymentState = data.tariffPaymentState,
                        email = data.tariffEmailAddress,
                    )
                Unit
            }

            4 -> {
                (value as UseCaseExecutionScopeBuilder<*>).apply {
                    onStart = StateResetAction(target as ProfileEditViewModel, 2)
                    onNext = ObserveCallback(target as ProfileEditViewModel, 3)
                    onError = BonusCallback(target as ProfileEditViewModel, 3)
                }
                Unit
            }

            else -> {
                val booleanValue = value as Boolean
                val viewModel = target as PrivaRelViewModel
                // Navigation happens before the state reset, and both navigator calls are followed
                // by the same reset.
                when (booleanValue) {
                    true ->
                        viewModel.navigator.finishWithBiometrics()

                    false ->
                        viewModel.navigator.finishWithoutBiometrics()
                }
                // update applies the copy atomically on the MutableStateFlow, retrying if the
                // value changed in between; all three loading fields return to IDLE whichever path
                // was taken.
                viewModel.uiState.update {
                    it.copy(loadingStatus = LoadingStatus.IDLE, enableBiometricButtonState = LoadingStatus.IDLE, declineBiometricButtonState = LoadingStatus.IDLE)
                }
                Unit
            }
        }
}
