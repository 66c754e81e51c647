package app.kaktus.mobil.android

import android.app.Application
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.AndroidKeyStoreStandIn
import stubs.StubServer

/**
 * A new user signs in on the sign-in page (J1) and lands on the dashboard, which shows the line's
 * credit from the server (J10); then opens the menu tab and My account (J27, J28). The page's form
 * goes to the stand-in server as the WebView would send it, and its redirect is handed to the
 * client the app set on that WebView.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class SignedInStartTest {

    /**
     * What the device does before the app starts and Robolectric does not: the AndroidKeyStore
     * (stubs/AndroidKeyStoreStandIn) and WorkManager's default start (androidx.startup's provider on
     * a device).
     */
    @get:Rule(order = 0) val device = object : ExternalResource() {
        override fun before() {
            AndroidKeyStoreStandIn.install()
            val app = ApplicationProvider.getApplicationContext<Application>()
            if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        }
    }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @Test fun signedInUserSeesTheDashboard() {
        signInAndSeeTheCredit()
        assertTrue(server!!.log.any { it.startsWith("POST /api/auth/token -> 200") })
    }

    @Test fun signedInUserSeesTheirAccount() {
        signInAndSeeTheCredit()
        // J27, J28: the menu tab, then My account, with the user's data from the server.
        click(compose.activity.getString(R.string.nav_tab_menu))
        val myAccount = compose.activity.getString(R.string.myAccountTitle)
        waitFor("the menu item $myAccount") { shows(myAccount) }
        click(myAccount)
        val user = server!!.state.customer.username
        waitFor("the user name $user") { shows(user) }
    }

    /**
     * J1 then J10: signs in on the app's sign-in page as the stand-in server's customer and waits
     * for the dashboard to show the main line's credit.
     */
    private fun signInAndSeeTheCredit() {
        val webView = signInPage()
        val authorize = compose.runOnIdle { shadowOf(webView).lastLoadedUrl }

        // The sign-in page's form, filled in and sent as the user would send it.
        val page = get(authorize)
        val action = Regex("<form[^>]*action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val fields = Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").findAll(page)
            .associate { it.groupValues[1] to it.groupValues[2] } +
            mapOf("username" to server!!.state.customer.username, "password" to server!!.state.customer.password)
        val redirect = post(URL(URL(authorize), action), fields)
        assertTrue("redirect: $redirect", redirect.contains("?code="))

        // The WebView asks its client before it follows the redirect.
        val handled = compose.runOnIdle { webView.webViewClient.shouldOverrideUrlLoading(webView, request(redirect)) }
        assertTrue("the app's client takes the redirect $redirect", handled)

        val credit = server!!.state.customer.lines.first().plainCredit().toInt().toString()
        waitFor("the credit $credit") { shows(credit, substring = true) }
    }

    /** Waits until the app's WebView has loaded the sign-in page, and gives that WebView. */
    private fun signInPage(): WebView {
        var webView: WebView? = null
        for (round in 1..40) {
            compose.waitForIdle()
            webView = compose.runOnIdle { webViews(compose.activity.window.decorView).firstOrNull { shadowOf(it).lastLoadedUrl != null } }
            if (webView != null) break
            Thread.sleep(250)
        }
        val signIn = compose.activity.getString(R.string.sso_base_url)
        assertTrue("sign-in page", webView != null && shadowOf(webView).lastLoadedUrl.startsWith(signIn))
        return webView!!
    }

    private fun shows(text: String, substring: Boolean = false): Boolean =
        compose.onAllNodes(hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun click(text: String) {
        compose.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().performClick()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        try {
            compose.waitUntil(30_000) { condition() }
        } catch (e: Throwable) {
            throw AssertionError("not on screen: $what; server log: ${server!!.log}\n${uiTree()}", e)
        }
    }

    private fun uiTree(): String = buildString {
        val roots = compose.onAllNodes(isRoot(), useUnmergedTree = true)
        roots.fetchSemanticsNodes().indices.forEach { appendLine(roots[it].printToString(Int.MAX_VALUE)) }
    }

    private fun get(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        assertEquals(200, connection.responseCode)
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /** Sends the form and gives the address the answer redirects to. */
    private fun post(url: URL, fields: Map<String, String>): String {
        val connection = url.openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        val body = fields.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(302, connection.responseCode)
        return connection.getHeaderField("Location")
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private var server: StubServer? = null

        /** The settings (res/values/network.xml) point the app at this port. */
        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer(8480).start()
        }

        @AfterClass @JvmStatic fun stopServer() {
            server?.close()
        }
    }
}
