/*
 * Maps the names the add-a-user screen expects onto the DorneVik form component. State reads
 * either pass a value through or derive a simple one: the kind follows the input type, the
 * description and button text are fixed resources, and the password visibility flag is inverted.
 * Each action forwards to one switch, submit or clear call of the component.
 */
package screen

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import dornevik.DorneVikActions
import dornevik.DorneVikComponent
import dornevik.DorneVikLabel
import dornevik.DorneVikUiState
import dornevik.DorneVikUiState.InputType
import dornevik.DorneVikUiState.Kind
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import profile.UiInputState
import resources.R
import text.TitleText
import text.resourceText

// The add-a-user screen reads the form's component, state and actions under the names below.

internal val DorneVikComponent.state: StateFlow<DorneVikUiState> get() = stateFlow

internal val DorneVikComponent.events: Flow<DorneVikLabel> get() = labelFlow

/**
 * The view model leaves the form on success (back, or on to the SMS code for a number), so the
 * form itself never reaches its success dialog.
 */
internal val DorneVikUiState.isSuccess: Boolean get() = false

/**
 * A one-to-one mapping with no else branch, so a new input type stops compilation until it is
 * mapped here.
 */
internal val DorneVikUiState.kind: Kind
    get() = when (inputType) {
        InputType.USERNAME -> Kind.USERNAME
        InputType.MSISDN -> Kind.MSISDN
    }

/**
 * Built afresh on each read with an empty list of parts, so the whole description is the plain
 * resource text.
 */
internal val DorneVikUiState.description: PartiallyFormatedText
    get() = PartiallyFormatedText(resourceText(R.string.link_new_user_description), persistentListOf())

/**
 * Inverts the form's flag: passwordVisible false means the field is hidden.
 */
internal val DorneVikUiState.isPasswordHidden: Boolean get() = !passwordVisible

/**
 * Null while the form has no status text, so no error shows.
 */
internal val DorneVikUiState.errorMessage: TitleText? get() = statusText

internal val DorneVikUiState.buttonText: TitleText get() = resourceText(R.string.link_new_user_button)

/** A request in flight disables the button, so the form is not sent twice. */
internal val DorneVikUiState.isButtonEnabled: Boolean get() = !isLoading

internal val UiInputState.value: String get() = text

internal val UiInputState.isError: Boolean get() = hasError

internal fun DorneVikActions.onBack() = onBackClicked()

internal fun DorneVikActions.onDismissSuccessLayout() = onCloseClicked()

internal fun DorneVikActions.onDismissErrorDialog() = clearError()

/**
 * For example, choosing MSISDN calls switchToMsisdn; the when must cover each kind.
 */
internal fun DorneVikActions.onKindChange(kind: Kind) = when (kind) {
    Kind.USERNAME -> switchToUsername()
    Kind.MSISDN -> switchToMsisdn()
}

/**
 * Each keystroke is handed to the component as typed; nothing is trimmed or checked here.
 */
internal fun DorneVikActions.onUsernameChange(username: String) = submitUsername(username)

internal fun DorneVikActions.onPasswordChange(password: String) = submitPassword(password)

internal fun DorneVikActions.onMsisdnChange(msisdn: String) = onMsisdnChanged(msisdn)

internal fun DorneVikActions.onTogglePasswordVisibility() = togglePasswordVisibility()

internal fun DorneVikActions.onAddNewUser() = submitForm()
