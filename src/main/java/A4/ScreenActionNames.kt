package A4

import app.biometriclock.BiometricLockViewState
import overview.OverviewViewModel
import ui.error.UiError
import usage.LoadingStatus

// The shared screen actions call the biometric lock's state by these names.

internal val OverviewViewModel.stateFlow get() = viewState

/** The unlock is loading while [loadingStatus] is LOADING; [error] is its error dialog. */
internal fun BiometricLockViewState.copy(loadingStatus: LoadingStatus, error: UiError?): BiometricLockViewState =
    copy(isUnlockLoading = loadingStatus == LoadingStatus.LOADING, errorDialog = error)
