package consents

import text.TextResource

/**
 * Event that opens the consents web view at [url].
 */
data class OpenConsentsWebViewEvent(val url: TextResource) : ConsentsComponentBase()
