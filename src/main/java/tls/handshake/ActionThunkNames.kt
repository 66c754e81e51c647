package tls.handshake

import calsania.CalsaNiaViewState
import timber.log.Timber
import ui.error.UiError
import usage.LoadingStatus

/** Timber's error log under the short name the shared lambda calls. */
internal fun Timber.Forest.a(message: String) = e(message)

/** The CalsaNia copy under the names the shared lambda uses: the screen's content load and its error. */
internal fun CalsaNiaViewState.copy(scratchSaleState: LoadingStatus, error: UiError?) =
    copy(contentLoadingStatus = scratchSaleState, errorLayout = error)
