/*
 * Forwarding names and copy overloads that let shared callbacks read and update the biometric
 * lock's state and the roaming screen's state. Also lazy list helpers that invoke a
 * ComposableLambda for each item.
 */
package ui.missingpayment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.biometriclock.BiometricLockViewState
import app.kaktus.mobil.feature.data.model.ui.roaming.RoamingCheckState
import app.kaktus.mobil.feature.data.model.ui.roaming.RoamingUiData
import app.kaktus.mobil.feature.ui.roaming.RoamingViewModel
import overview.OverviewViewModel
import roamingui.RoamingState
import ui.error.UiError
import usage.LoadingStatus

// The shared callbacks in this package call other screens' parts by the names below.

/** The biometric lock's state; its unlock is completed when it no longer loads. */
internal val OverviewViewModel.mutableStateFlow get() = viewState

/**
 * Shows loading only while loading and not completed: (true, false) gives true, while (true, true)
 * or (false, any) gives false.
 */
internal fun BiometricLockViewState.copy(isCompleted: Boolean, isLoading: Boolean): BiometricLockViewState =
    copy(isUnlockLoading = isLoading && !isCompleted)

/** The roaming screen's state: [roamingData] is its data, [dialog] its error. */
internal val RoamingViewModel.mutableStateFlow get() = stateFlow

internal val RoamingState.roamingData: RoamingUiData get() = data

/**
 * Differs from the next overload in the second argument's type. A null there can only be a
 * UiError?, so a null picks this overload.
 */
internal fun RoamingState.copy(loadingState: LoadingStatus, dialog: UiError?): RoamingState =
    copy(loadingStatus = loadingState, error = dialog)

internal fun RoamingState.copy(loadingState: LoadingStatus, roamingData: RoamingUiData): RoamingState =
    copy(loadingStatus = loadingState, data = roamingData)

/** The roaming switch's position. */
internal val RoamingUiData.status: RoamingCheckState get() = roamingSwitchStatus

internal fun RoamingUiData.copy(toggleState: RoamingCheckState): RoamingUiData = copy(roamingSwitchStatus = toggleState)

/** A lazy list item whose body is a composable lambda in its compiled form. */
internal fun LazyListScope.item(content: ComposableLambda) = item {
    // Passes the item scope, the current composer and a changed value of 0 to the lambda.
    content.invoke(this, currentComposer, 0)
}

/**
 * key may be null, which leaves items on the list's default index-based keys; contentType is
 * passed through unchanged.
 */
internal fun LazyListScope.items(
    count: Int,
    key: ((Int) -> Any)?,
    contentType: (Int) -> Any?,
    itemContent: ComposableLambda,
) = items(count, key, contentType) { index ->
    itemContent.invoke(this, index, currentComposer, 0)
}
