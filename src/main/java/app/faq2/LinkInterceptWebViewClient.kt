/*
 * Hands each link the WebView tries to load to the FAQ actions rather than navigating in place.
 */
package app.faq2

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import faq.FaqActions

public class LinkInterceptWebViewClient(private val navigator: FaqActions) : WebViewClient() {
    override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest?): Boolean {
        // Without a URL, returning false lets the WebView load normally.
        if (request == null || request.url == null) {
            return false
        }
        val url = request.url.toString()
        navigator.openWebView(url)
        return true
    }
}
