/*
 * Routes failures and scope setup for several view models. Selector 0 fills a use case scope for
 * the credit top-up screen. Selectors 1 and 2 turn a Throwable into a mapped error dialog on the
 * JalriLix and roaming screens. The last branch disposes a DisposableHandle. Each branch casts
 * payload to one fixed type, so payload and selector must be paired accordingly.
 */
package ixdeRix

import app.kaktus.mobil.feature.ui.roaming.RoamingViewModel
import errors.ErrorMessageMapper
import kotlinx.coroutines.DisposableHandle
import usage.LoadingStatus
import jalrilix.presentation.JalriLixViewModel
import usecase.UseCaseExecutionScopeBuilder

/**
 * Error callbacks for several screens; [selector] chooses which one runs.
 */
class ErrorCallbacks(
    @JvmField val selector: Int,
    @JvmField val payload: Any?,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
                val builder = p1 as UseCaseExecutionScopeBuilder<*>
                val viewModel = payload as IxdeRixViewModel
                builder.onNext = ResultActions(0, viewModel)
                builder.onError = FailureActions(viewModel, 0)
            }
            1 -> {
                val throwable = p1 as Throwable
                val viewModel = payload as JalriLixViewModel
                val state = viewModel.state
                val currentState = state.value
                // ResultCallbacks selector 6 installs this as onError. The mapped dialog and
                // isLoading = false are written in a single copy, so both change together.
                state.value = currentState.copy(
                    errorDialog = ErrorMessageMapper.map(throwable),
                    isLoading = false,
                )
            }
            2 -> {
                val throwable = p1 as Throwable
                val viewModel = payload as RoamingViewModel
                val state = viewModel.state
                val currentState = state.value
                // ViewModelCallbacks selector 7 installs this as onError for the roaming use case.
                state.value = currentState.copy(
                    loadingStatus = LoadingStatus.IDLE,
                    errorDialog = ErrorMessageMapper.map(throwable),
                )
            }
            else -> {
                // The cast is to a nullable type, so a null argument passes it and dispose still
                // runs.
                p1 as Throwable?
                val handle = payload as DisposableHandle
                handle.dispose()
            }
        }
    }
}
