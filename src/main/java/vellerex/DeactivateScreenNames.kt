/*
 * Maps the names the deactivation screen uses onto the view state, its UI data, the callbacks, the
 * view model, the theme and the test tags. Each getter reads the current value on every access,
 * and each function forwards exactly one call.
 */
package vellerex

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.kaktus.mobil.android.R
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.deactivate.DeactivateUIData
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import app.theme2.ColorPalette
import app.theme2.CustomTypography
import ixbenix.DeactivateCallbacks
import ixbenix.DeactivateViewState
import kotlinx.collections.immutable.ImmutableList
import resources.StringResource
import tags.TestTags
import text.TitleText
import ui.error.UiError
import usage.LoadingStatus

// The deactivation screen reads its state and calls its view model under the names below.

internal val DeactivateViewState.data: DeactivateUIData get() = contentData
/**
 * Two separate statuses: one for loading the content, the other for the action.
 */
internal val DeactivateViewState.status: LoadingStatus get() = contentLoadingStatus
internal val DeactivateViewState.actionStatus: LoadingStatus get() = actionLoadingStatus
/**
 * Two independent errors, each null when there is none.
 */
internal val DeactivateViewState.error: UiError? get() = errorLayout
internal val DeactivateViewState.dialogError: UiError? get() = errorDialog

/**
 * Each unit is a title paired with a partly formatted text.
 */
internal val DeactivateUIData.units: ImmutableList<Pair<TitleText, PartiallyFormatedText>> get() = unit
internal val DeactivateUIData.buttonText: TitleText get() = mainButtonText
/**
 * Null when the screen has no back button text.
 */
internal val DeactivateUIData.secondaryButtonText: TitleText? get() = backButtonText

/** The main button: runs the deactivation, or closes the screen once it is done. */
internal fun DeactivateCallbacks.mainAction() = showError()

internal fun DeactivateCallbacks.onBackPress() = navigateBack()

/**
 * Dismissing the error dialog goes through showContent.
 */
internal fun DeactivateCallbacks.onDismissErrorDialog() = showContent()

/** Loads the screen again after a failed load. */
internal fun DeactivateViewModel.onRetry() = showLoading()

// Theme parts the screen draws its buttons and unit labels with.

/** The button of a done deactivation: the green of progress fills, with white content. */
internal val ColorPalette.successButton: Color get() = progress
/**
 * Content color drawn on successButton.
 */
internal val ColorPalette.onSuccessButton: Color get() = onButton
internal val ColorPalette.buttonPrimary: Color get() = primaryButton
internal val ColorPalette.linkTextDisabled: Color get() = textDisabled
/**
 * labelLarge is the theme's label style.
 */
internal val CustomTypography.labelLarge: TextStyle get() = label

/** Test tag of the screen's main button. */
internal val TestTags.mainButton: StringResource get() = StringResource(R.string.mainButtonTag)
