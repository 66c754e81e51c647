/*
 * Aliases only, so an ErrorDialogData is a UiError and nothing is converted.
 */
package dialog

/** An error dialog's title, message and kind; the same as a screen's error. */
typealias ErrorDialogData = ui.error.UiError

typealias ErrorDialogType = ui.error.ErrorType
