package app.ui

import cyrofen.JalriLixViewState
import ui.error.UiError

/**
 * The state SwitchAction sets when an email save starts: the button loads and the error of an
 * earlier failed save ([emailSaveError], shown as the error dialog) is cleared.
 */
internal fun JalriLixViewState.copy(emailSaveError: UiError?, isEmailSaveButtonLoading: Boolean): JalriLixViewState =
    copy(errorDialog = emailSaveError, isEmailSaveButtonLoading = isEmailSaveButtonLoading)
