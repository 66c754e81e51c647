/*
 * Bridges the menu's profile edit entry to the profile form screen. The composable wraps the
 * navigation component's untyped state and view model in a typed ProfileEditComponent. The
 * extension properties and functions let the form read its fields and fire its actions under
 * generic primary, secondary and tertiary names, so the form never names username, e-mail or phone
 * directly.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import component.ProfileEditComponent
import kotlinx.coroutines.flow.StateFlow
import profile.ProfileEditUiData
import profile.UiInputState
import profile.edit.ProfileEditActions
import profile.edit.ProfileEditViewModel
import profile.edit.ProfileEditViewState
import text.TitleText
import usage.LoadingStatus

/**
 * The menu's profile edit entry: the navigation component holds the profile form's state and view
 * model (its kind 1), which the screen reads typed.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ProfileScreen(feature: profileedit.ProfileEditComponent, modifier: Modifier) {
    // Keyed on feature, remember builds the wrapper once per component, and recompositions reuse
    // it. The view model cast throws if the component holds a different type.
    val screen = remember(feature) {
        ProfileEditComponent(feature.state as StateFlow<ProfileEditViewState>, feature.viewModel as ProfileEditViewModel)
    }
    ProfileScreen(screen = screen, modifier = modifier)
}

// The form shows the username first, then the contact e-mail and the contact phone.

internal val ProfileEditViewState.uiData: ProfileEditUiData get() = contentData

/**
 * The username field shows one text, which is either its error or its guideline.
 */
internal val ProfileEditViewState.primaryInputHint: PartiallyFormatedText? get() = usernameErrorOrGuidelineText

internal val ProfileEditViewState.secondaryInputError: TitleText? get() = emailErrorText

internal val ProfileEditViewState.tertiaryInputError: TitleText? get() = contactPhoneErrorText

/**
 * The save button's spinner follows the save request's status, not the content load.
 */
internal val ProfileEditViewState.saveLoadingStatus: LoadingStatus get() = requestLoadingStatus

internal val ProfileEditUiData.initials: String get() = nameInitial

internal val ProfileEditUiData.title: String get() = msisdn

internal val ProfileEditUiData.primaryInput: UiInputState get() = username

internal val ProfileEditUiData.secondaryInput: UiInputState get() = contactEmail

internal val ProfileEditUiData.tertiaryInput: UiInputState get() = contactPhone

internal val UiInputState.isError: Boolean get() = hasError

internal fun ProfileEditActions.onBack() = onBackClick()

internal fun ProfileEditActions.onPrimaryInputChanged(text: String) = onUsernameChanged(text)

internal fun ProfileEditActions.onSecondaryInputChanged(text: String) = onEmailChanged(text)

internal fun ProfileEditActions.onTertiaryInputChanged(text: String) = onPhoneChanged(text)

/**
 * Every action here is a pure rename with no extra step, so the view model's handlers keep full
 * control of validation and saving.
 */
internal fun ProfileEditActions.onSave() = onSaveClick()

/** The error layout's second action leaves the form, as its back arrow does. */
internal fun ProfileEditActions.onEditProfile() = onBackClick()
