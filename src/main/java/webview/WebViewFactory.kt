/*
 * Serves as the AndroidView factory, building a full-size WebView with JavaScript, DOM storage and
 * database enabled. It wipes cookies, history, cache and form data, then turns cookie acceptance
 * on, including third-party cookies for this view.
 */
package webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView

class WebViewFactory : ((Context) -> WebView) {

    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.javaScriptEnabled = true

            // CookieManager is shared, so this removes every WebView's cookies, not only this
            // view's.
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()

            clearHistory()
            clearCache(true)
            clearFormData()

            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            CookieManager.getInstance().setAcceptCookie(true)
        }
    }
}
