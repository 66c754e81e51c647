/*
 * Re-enters a number and submits it through the screen's own actions.
 */
package ui.screen

import zenrelio.ScreenActions

/**
 * Adds the line with the given number even though a check asked first: the number is entered
 * again and submitted.
 */
internal fun ScreenActions.onForceUserAdd(msisdn: String) {
    // Set first, so the submit that follows uses this number.
    onTextChanged(msisdn)
    onSubmit()
}
