package app.roaming.packagepicker

import errors.toUiError
import kotlinx.coroutines.flow.StateFlow
import app.kaktus.mobil.feature.data.model.ui.melbelia.MelbeLiaUIData
import ui.arch.SharedViewModel
import ui.arch.update
import usage.LoadingStatus
import usecase.UseCase
import usecase.UseCaseExecutionScopeBuilder

/** [SharedViewModel.startStateFlow] under the names the package picker passes. */
internal fun <ARGS, T> SharedViewModel<*, *>.startStateFlow(
    stateFlowUseCase: UseCase<ARGS, T>,
    args: ARGS,
    action: UseCaseExecutionScopeBuilder<T>.() -> Any?
): Unit = startStateFlow(stateFlowUseCase, args, action)

/**
 * Callbacks that keep the sheet's state in step with a package load: loading while it runs, then
 * the loaded data or the error. [onResult] runs after the data is shown.
 */
internal fun MelbeLiaOwner.stateReactionResultHandler(
    onResult: (MelbeLiaUIData) -> Unit
): UseCaseExecutionScopeBuilder<MelbeLiaUIData>.() -> Any? = {
    onStart = { uiState.update { copy(contentLoadingStatus = LoadingStatus.LOADING, errorLayout = null) } }
    onNext = { data ->
        uiState.update { copy(contentLoadingStatus = LoadingStatus.IDLE, contentData = data) }
        onResult(data)
    }
    onError = { error ->
        logError(error)
        uiState.update { copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = error.toUiError()) }
    }
}

/** The sheet's state as the component reads it. */
internal val MelbeLiaOwner.stateStore: StateFlow<BottomSheetMelbeLiaViewState> get() = uiState
