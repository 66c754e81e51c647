/*
 * Screen actions for showing an error and for retrying the load.
 */
package app.support

import ui.error.UiError

interface SupportActions {

    fun showError(error: UiError)

    fun retry()
}
