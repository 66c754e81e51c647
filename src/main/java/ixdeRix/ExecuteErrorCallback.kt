/*
 * Configures use case runs or handles their errors for several view models, picking the branch by
 * kind. Kinds 0 and 1 set only onNext and onError on the builder and leave onStart as the builder
 * has it, while kind 2 sets all three handlers. Kinds 3 and above take a Throwable and log it. The
 * default branch also ends a biometric flow and resets its loading states.
 */
package ixdeRix

import privarel.PrivaRelViewModel
import bonus.BonusCallback
import datascreen.DataViewModel
import datascreen.SwitchedLambda
import kotlinx.coroutines.flow.update
import usage.LoadingStatus
import myaccount.MyAccountViewModel
import jalrilix.presentation.JalriLixViewModel
import usecase.UseCaseExecutionScopeBuilder
import usermanagement.ActionClickHandler
import ui.arch.SharedViewModel

class ExecuteErrorCallback(
    private val target: SharedViewModel<*, *>,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                (value as UseCaseExecutionScopeBuilder<*>).apply {
                    onNext = StackFactory(target as IxdeRixViewModel, 0)
                    onError = ObserveCallback(target as IxdeRixViewModel, 0)
                }
                Unit
            }

            1 -> {
                (value as UseCaseExecutionScopeBuilder<*>).apply {
                    onNext = StackFactory(target as DataViewModel, 1)
                    onError = SwitchedLambda(target as DataViewModel, 0)
                }
                Unit
            }

            // Unlike kinds 0 and 1, this kind configures a single-shot use case run.
            2 -> {
                (value as UseCaseExecutionScopeBuilder<*>).apply {
                    onStart = ActionClickHandler(2, target as MyAccountViewModel)
                    onNext = BonusCallback(target as MyAccountViewModel, 1)
                    onError = ErrorCallbackLambda(target as MyAccountViewModel, 3)
                }
                Unit
            }

            3 -> {
                (target as JalriLixViewModel).logError(value as Throwable)
                Unit
            }

            else -> {
                // Any kind above 3 or below 0 lands here; the navigator is told to finish without
                // biometrics before the error is logged, and only then are the three loading
                // statuses reset to IDLE.
                val e = value as Throwable
                val viewModel = target as PrivaRelViewModel
                viewModel.navigator.finishWithoutBiometrics()
                viewModel.logError(e)
                viewModel.uiState.update {
                    it.copy(loadingStatus = LoadingStatus.IDLE, enableBiometricButtonState = LoadingStatus.IDLE, declineBiometricButtonState = LoadingStatus.IDLE)
                }
                Unit
            }
        }
}
