package faq

/**
 * Carries the URL passed to FaqViewModel.openWebView to the screen.
 */
data class OpenFaqWebViewEvent(
    val url: String,
) : FaqEvent()
