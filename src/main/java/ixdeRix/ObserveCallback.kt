/*
 * Handles observed results, errors and builder setup for several screens, chosen by kind. The
 * builder kinds (2 and the default) install handlers that route later events back to the same view
 * model. The result kinds copy the received data into uiState, and for a bonus list they also
 * start a second flow.
 */
package ixdeRix

import privarel.PrivaRelViewModel
import bonus.BonusCallback
import bonus.BonusViewModel
import domain.bonus.MoreAboutJalroRioList
import zenrelio.ServiceErrorHandler
import lambdas.UpdateMsisdnLambda
import usage.LoadingStatus
import jalrilix.presentation.JalriLixViewModel
import profile.ProfileEditUiData
import profile.edit.ProfileEditViewModel
import renberio.GetRenbeRioFlowCase
import usecase.UseCaseExecutionScopeBuilder
import ui.arch.SharedViewModel

internal class ObserveCallback(
    private val target: SharedViewModel<*, *>,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val e = value as Throwable
                (target as IxdeRixViewModel).logger.e("Observe data error: ", e)
                Unit
            }

            1 -> {
                val bonusList = value as MoreAboutJalroRioList
                val viewModel = target as BonusViewModel
                val uiState = viewModel.uiState
                // The list is published and loading is cleared before the next flow starts, so the
                // state already holds the list when startFlow is called.
                uiState.value = uiState.value.copy(loadingStatus = LoadingStatus.IDLE, bonusList = bonusList)
                // startFlow receives renbeRioFlowCase with Args(0) and uses ErrorCallbackLambda
                // kind 2 on the same view model as its handler.
                viewModel.startFlow(
                    viewModel.renbeRioFlowCase,
                    GetRenbeRioFlowCase.Args(0),
                    ErrorCallbackLambda(viewModel, 2),
                )
                Unit
            }

            2 -> {
                (value as UseCaseExecutionScopeBuilder<*>).apply {
                    onStart = UpdateMsisdnLambda(1, target as JalriLixViewModel)
                    onNext = BonusCallback(target as JalriLixViewModel, 2)
                    onError = ErrorCallbackLambda(target as JalriLixViewModel, 5)
                }
                Unit
            }

            3 -> {
                val data = value as ProfileEditUiData
                val viewModel = target as ProfileEditViewModel
                val uiState = viewModel.uiState
                // The three original fields take completeText from the loaded data, so they are
                // stored apart from contentData; errorLayout is cleared in the same write, which
                // drops any earlier error.
                uiState.value =
                    uiState.value.copy(
                        contentLoadingStatus = LoadingStatus.IDLE,
                        errorLayout = null,
                        contentData = data,
                        originalEmail = data.contactEmail.completeText,
                        originalUserName = data.username.completeText,
                        originalContactPhone = data.contactPhone.completeText,
                    )
                Unit
            }

            else -> {
                (value as UseCaseExecutionScopeBuilder<*>).apply {
                    onNext = ErrorCallback(target as PrivaRelViewModel, 3)
                    onError = ServiceErrorHandler(2, target as PrivaRelViewModel)
                }
                Unit
            }
        }
}
