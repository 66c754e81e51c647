/*
 * Builds the UseCaseExecutionScopeBuilder block that the roaming view model hands to its use
 * cases, plus two MenuNavigator shorthands. The block's onStart, onNext and onError each update
 * the view model's stateFlow. Every error is logged before it is shown.
 */
package app.kaktus.mobil.feature.ui.roaming

import app.kaktus.mobil.feature.data.model.ui.roaming.RoamingUiData
import app.navigation.menu.MenuNavigator
import errors.toUiError
import kotlinx.coroutines.flow.update
import usage.LoadingStatus
import usecase.UseCaseExecutionScopeBuilder

/**
 * Callbacks for the roaming use cases. A refresh keeps the content on screen while it loads. New
 * roaming data replaces the shown data; any other result (the switch was toggled) reloads it.
 */
internal fun <T> RoamingViewModel.handleOnSuccessAction(
    isRefresh: Boolean = false
): UseCaseExecutionScopeBuilder<T>.() -> Any? = {
    onStart = {
        stateFlow.update {
            // Example: handleOnSuccessAction(isRefresh = true) sets REFRESHING, while the default
            // call sets LOADING.
            it.copy(loadingStatus = if (isRefresh) LoadingStatus.REFRESHING else LoadingStatus.LOADING)
        }
    }
    onNext = { result ->
        if (result is RoamingUiData) {
            // error is cleared here, so a failure shown earlier disappears after a successful
            // load.
            stateFlow.update { it.copy(data = result, loadingStatus = LoadingStatus.IDLE, error = null) }
        } else {
            // This branch leaves loadingStatus and error as they are and only calls onRefresh.
            onRefresh()
        }
    }
    onError = { error ->
        logError(error)
        stateFlow.update { it.copy(loadingStatus = LoadingStatus.IDLE, error = error.toUiError()) }
    }
}

/** Leaves the roaming screen. */
internal fun MenuNavigator.close() = navigateBack()

/** Goes back to the menu at the root of the tab. */
internal fun MenuNavigator.openMenu() = popToRoot()
