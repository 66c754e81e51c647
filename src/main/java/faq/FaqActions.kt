/*
 * Callbacks for the FAQ screen, and FaqViewModel implements all three.
 */
package faq

interface FaqActions {
    fun openWebView(url: String)
    fun goBack()
    fun retry()
}
