package app.support

import errors.ErrorResult

/**
 * Screen actions; in ConflictCheckOwner, retry reloads the page with refresh set.
 */
interface SupportActions {

    fun showError(error: ErrorResult.UiError)

    fun retry()
}
