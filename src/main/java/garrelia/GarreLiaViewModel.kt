/*
 * Keeps the screen's state in a MutableStateFlow and updates it from two use cases started through
 * startStateFlow. The limit load runs on construction and sets contentLoadingStatus, limitUsage or
 * an error dialog. Deactivation sets actionLoadingStatus and, on failure, an error dialog. Each
 * result callback launches in viewModelScope and replaces state with a copy, so fields it does not
 * name keep their values. Errors stay in errorDialog until clearErrors is called.
 */
package garrelia

import app.navigation.menu.MenuNavigator2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import telmetec.DeactivateRoamingUseCase
import telmetec.GetTelmeTecUIDataCase
import ui.arch.SharedViewModel
import ui.error.UiError
import usage.LoadingStatus

class GarreLiaViewModel(
    private val router : MenuNavigator2,
    private val deactivateUseCase : DeactivateRoamingUseCase,
    private val limitUseCase : GetTelmeTecUIDataCase,
) : SharedViewModel<GarreLiaViewState, GarreLiaStore>(), GarreLiaActions {

    val state = MutableStateFlow(GarreLiaViewState())

    override val tag : String = "GarreLiaViewModel"

    init { loadLimit() }

    override fun deactivate() {
        // Loading shows INFO_LOADING. Success and other errors both set actionLoadingStatus back
        // to IDLE, so the indicator does not stay on after a failure.
        startStateFlow(
            deactivateUseCase,
            DeactivateRoamingUseCase.Request(DeactivateRoamingUseCase.Action.DEACTIVATE),
        ) { result ->
            viewModelScope.launch {
                result.onLoading { state.value = state.value.copy(actionLoadingStatus = LoadingStatus.INFO_LOADING) }
                result.onOtherError {
                    state.value = state.value.copy(actionLoadingStatus = LoadingStatus.IDLE, errorDialog = UiError(it.message))
                }
                result.onSuccess { state.value = state.value.copy(actionLoadingStatus = LoadingStatus.IDLE) }
            }
        }
    }

    /**
     * Only the dialog is cleared; errorLayout keeps its value.
     */
    override fun clearErrors() { state.value = state.value.copy(errorDialog = null) }

    override fun loadLimit() {
        startStateFlow(limitUseCase, GetTelmeTecUIDataCase.Args()) { it ->
            viewModelScope.launch {
                it.onLoading { state.value = state.value.copy(contentLoadingStatus = LoadingStatus.INFO_LOADING) }
                // Only callLimit from the result is kept, as limitUsage; the load is over either way.
                it.onSuccess { v -> state.value = state.value.copy(contentLoadingStatus = LoadingStatus.IDLE, limitUsage = v.callLimit) }
                it.onOtherError { error -> state.value = state.value.copy(contentLoadingStatus = LoadingStatus.IDLE, errorDialog = UiError(error.message)) }
            }
        }
    }

    override fun goBack() {
        router.navigateBack()
    }
}
