/*
 * Four callbacks share this class, picked by branch. Branch 1 returns a text for an offering, and
 * the others return Unit. Branch 0 builds a GET to getLinkedMsisdn with whatever headers the
 * captured map holds. Branch 2 prepares the login WebView and points it at the auth URL. Any other
 * value writes an error into a user-management state flow.
 */
package garviria

import android.webkit.CookieManager
import android.webkit.WebView
import app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import errors.ErrorMessageMapper
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import kotlinx.coroutines.flow.MutableStateFlow
import app.feature.login.LoginActions
import app.feature.login.LoginViewState
import app.removeuser.RemoveUserUiLayout
import text.toText as fromString
import usermanagement3.UserManagementViewState
import vendor.Vendor
import webview.AppWebViewClient
import kotlin.NoWhenBranchMatchedException

/** One-argument lambdas: a linked MSISDN request with custom headers, an offering's voice text, the login web view setup and a remove-user error handler. */
private class WidgetCallbackLambda(private val branch: Int, private val owner: Any?, private val captured: Any?) :
    (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (branch) {
            0 -> {
                val req = arg as HttpRequestBuilder
                val impl = owner as AccountApiImpl
                req.method = HttpMethod.parse("GET")
                req.url.takeFrom("${impl.config.baseUrl}accountManagement/getLinkedMsisdn")
                // Every key and value must be a String, so a null or any other type in the map
                // throws ClassCastException.
                for ((name, value) in captured as Map<*, *>) req.headers.append(name as String, value as String)
            }
            1 -> {
                val dto = arg as ProductOfferingDto
                val vendor = owner as Vendor
                val list = captured as List<*>
                return if (vendor == Vendor.Primary) {
                    // For Primary, an unlimited offering shows its name. A limited one shows the
                    // long text of the first all-net voice amount, or empty text when there is
                    // none.
                    if (!dto.isUnlimited) {
                        val voice = list
                            .filterIsInstance<ProductCharacteristics.VoiceAmountAllNetCharacteristic>()
                            .firstOrNull()?.voiceUnits
                        voice?.longText ?: "".fromString()
                    } else dto.name.fromString()
                } else if (vendor == Vendor.Secondary) {
                    dto.name.fromString()
                } else throw NoWhenBranchMatchedException()
            }
            2 -> {
                val wv = arg as WebView
                val state = owner as LoginViewState
                val action = captured as LoginActions
                // Cookies are enabled before loadUrl, so the auth page can set cookies,
                // third-party ones included, from its first load.
                CookieManager.getInstance().setAcceptThirdPartyCookies(wv, true)
                CookieManager.getInstance().setAcceptCookie(true)
                // A missing login configuration still triggers a load, with an empty URL.
                wv.loadUrl(state.loginConfiguration?.authUrl ?: "")
                wv.webViewClient = AppWebViewClient(state, action)
            }
            else -> {
                val e = arg as Throwable
                val flow = owner as MutableStateFlow<UserManagementViewState>
                val layout = captured as RemoveUserUiLayout
                // The dialog's primary button leaves its loading state while the mapped error
                // shows. All other view state fields keep their values.
                flow.value = flow.value.copy(
                    removeUserConfirmationLayout = layout.copyWithPrimaryButtonLoading(false),
                    errorDialog = ErrorMessageMapper.map(e),
                )
            }
        }
        return Unit
    }
}
