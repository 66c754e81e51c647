/*
 * Maps any Throwable to a generic UiError: a ConnectionError gets the no-connection texts and
 * every other failure gets the generic failure texts. The toUiError extension lets callers write
 * error.toUiError().
 */
package errors

import app.kaktus.mobil.android.R
import app.kaktus.mobil.network.rest.result.NetworkError
import app.resources.ResourceRefs
import text.TextBuilder
import ui.error.ErrorType
import ui.error.UiError

/**
 * Turns a failure into the error the screens show. A request that could not reach the server
 * asks the user to check the connection and try again; any other failure gets the generic
 * failure texts. Callers that treat a status code on their own (401, 409, 429) check it before
 * they come here.
 */
object ErrorMessageMapper {

    /**
     * Only the ConnectionError subtype is told apart, so an HttpError of any status falls through
     * to the generic texts; both results carry ErrorType.GENERIC.
     */
    fun map(th: Throwable): UiError = when (th) {
        is NetworkError.ConnectionError -> UiError(
            title = TextBuilder.fromResource(R.string.error_no_connection_title),
            message = TextBuilder.fromResource(R.string.error_no_connection_message),
            type = ErrorType.GENERIC,
        )
        else -> UiError(
            title = TextBuilder.fromResource(ResourceRefs.generic_failureDialog_title),
            message = TextBuilder.fromResource(ResourceRefs.generic_failureDialog_dn),
            type = ErrorType.GENERIC,
        )
    }
}

fun Throwable.toUiError(): UiError = ErrorMessageMapper.map(this)
