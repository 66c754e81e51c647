/*
 * Reports login page events to LoginActions, reading the auth and redirection URLs from the
 * LoginViewState it is given. A load failure whose host matches the auth URL's host becomes a
 * ConnectionError. HTTP and SSL errors are only logged. Navigations into the redirection URL go to
 * the login flow instead of the page.
 */
package webview

import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import connection.ConnectionState as ErrorType
import app.feature.login.LoginActions
import app.feature.login.LoginViewState
import timber.log.Timber

class AppWebViewClient(
    val pageState: LoginViewState,
    val listener: LoginActions,
) : WebViewClient() {

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)

        // Only the host is compared, so a failure anywhere on the auth host counts, while errors
        // from other hosts are only logged.
        if (pageState.loginConfiguration?.authUrl?.let(Uri::parse)?.host == request?.url?.host) {
            listener.onLoginError(ErrorType.ConnectionError)
        }

        Timber.e("Webview error generic ${request?.url} ${error?.errorCode} ${error?.description}")
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        Timber.e("Webview error http ${errorResponse?.statusCode}")
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Timber.e("Webview SSL error $error")
    }

    override fun shouldOverrideUrlLoading(
        webView: WebView,
        request: WebResourceRequest?,
    ): Boolean {
        val authPath = pageState.loginConfiguration?.redirectionUrl

        // Redirect URLs are handed to the login flow instead of being loaded.
        return request?.url?.run {
            // This is a prefix match, and the full URL, query included, is passed to login. Any
            // other URL returns false, so the WebView loads it itself.
            if (authPath != null && toString().startsWith(authPath)) {
                listener.login(toString())
                true
            } else {
                false
            }
        } ?: false
    }
}
