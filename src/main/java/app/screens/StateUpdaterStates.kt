/*
 * Exposes the roaming view model's mutable state and a copy overload, so code written against
 * contentLoadingStatus and errorLayout can update the roaming state.
 */
package app.screens

import app.kaktus.mobil.feature.ui.roaming.RoamingViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import roamingui.RoamingState
import ui.error.UiError
import usage.LoadingStatus

// The roaming state under the names StateUpdater's error branch writes it by.

internal val RoamingViewModel.state: MutableStateFlow<RoamingState> get() = stateFlow

internal fun RoamingState.copy(contentLoadingStatus: LoadingStatus, errorLayout: UiError?): RoamingState =
    copy(loadingStatus = contentLoadingStatus, error = errorLayout)
