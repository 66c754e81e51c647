/*
 * This base class gives app-level tests their shared setup and the helpers they act through. Its
 * rules run in order: the device rule first, then the Compose rule, which launches MainActivity. A
 * StubServer is started once per test class on the port that is parsed from the settings file.
 * Sign-in works like this: `signInPage` finds the WebView; the page's HTML is fetched and its form
 * posted over HTTP; the resulting redirect is offered to the app's own WebViewClient; then
 * `waitFor` polls until the credit shows. The finding helpers all search the unmerged semantics
 * tree by text, and `waitFor` idles the app on every check.
 */
package app.kaktus.mobil.android

import android.app.Application
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.work.Configuration
import androidx.work.WorkManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import stubs.AndroidKeyStoreStandIn
import stubs.StubServer

/**
 * What the tests that run the app as a user does share: the device's part (the AndroidKeyStore
 * stand-in, WorkManager's start), [MainActivity] under the Compose test rule, the stand-in server on
 * the port the settings name, the sign-in as the user does it, and finding and tapping on screen.
 * A test class extends it and carries `@RunWith(AndroidJUnit4::class)` and `@Config(application = App::class)`.
 */
abstract class SignedInAppTest {

    /**
     * What the device does before the app starts and Robolectric does not: the AndroidKeyStore
     * (stubs/AndroidKeyStoreStandIn) and WorkManager's default start (androidx.startup's provider on
     * a device).
     */
    @get:Rule(order = 0) val device = object : ExternalResource() {
        // Runs before every test, and because of order 0 it runs before the Compose rule launches
        // the activity.
        override fun before() {
            AndroidKeyStoreStandIn.install()
            val app = ApplicationProvider.getApplicationContext<Application>()
            // WorkManager.initialize throws when it is called a second time in one process, and
            // every test class shares the JVM's process.
            if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
            // App starts its object graph once per process, and so once per test JVM: its stored
            // preferences (selected line, visits, answered offers) would outlive a test. Each test
            // starts on them empty, as after a new install, whatever class ran before.
            GlobalContext.getOrNull()?.get<DataStore<Preferences>>()?.let { runBlocking { it.edit { stored -> stored.clear() } } }
        }
    }

    /**
     * Launches a fresh MainActivity for each test, after the device rule has run.
     */
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Throws a NullPointerException if read before the class's startServer has run.
     */
    val server: StubServer get() = running!!

    /** The app's text; read from the application, so it serves after the first activity is gone too. */
    fun string(id: Int, vararg args: Any): String = ApplicationProvider.getApplicationContext<Application>().getString(id, *args)

    /**
     * Signs in on the app's sign-in page as the stand-in server's customer and waits
     * for the dashboard to show the main line's credit; the biometric offer gets "Not now"
     * unless [answerBiometricOffer] is false. The page's form goes to the stand-in server
     * as the WebView would send it, and its redirect is handed to the client the app set on that WebView.
     * [window] is the activity's window, the test rule's activity unless a test started another.
     */
    fun signInAndSeeTheCredit(answerBiometricOffer: Boolean = true, window: () -> View = { compose.activity.window.decorView }) {
        val webView = signInPage(window)
        // The address the app loaded into the WebView, query included; the form's relative action
        // is resolved against it below.
        val authorize = compose.runOnIdle { shadowOf(webView).lastLoadedUrl }

        // The sign-in page's form, filled in and sent as the user would send it.
        val page = get(authorize)
        // Takes the action attribute of the first form, written in double quotes. `!!` fails the
        // test if the page has no form; for action="login?x=1" the group is "login?x=1".
        val action = Regex("<form[^>]*action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        // Only hidden inputs written in exactly this attribute order and spacing are picked up,
        // and their values go back unchanged. Map `+` lets the username and password on the right
        // replace any hidden field of the same name.
        val fields = Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").findAll(page)
            .associate { it.groupValues[1] to it.groupValues[2] } +
            mapOf("username" to server.state.customer.username, "password" to server.state.customer.password)
        val redirect = post(URL(URL(authorize), action), fields)
        // The redirect must carry an authorization code; otherwise the credentials were refused or
        // the form was not understood.
        assertTrue("redirect: $redirect", redirect.contains("?code="))

        // The WebView asks its client before it follows the redirect.
        val handled = compose.runOnIdle { webView.webViewClient.shouldOverrideUrlLoading(webView, request(redirect)) }
        assertTrue("the app's client takes the redirect $redirect", handled)

        // Truncated to a whole number and matched as a substring: a credit of 123.45 is looked for
        // as "123".
        val credit = server.state.customer.lines.first().plainCredit().toInt().toString()
        waitFor("the credit $credit") { shows(credit, substring = true) }
        // After sign-in the offer to unlock with biometrics opens over the dashboard (while the
        // app has not been told "Not now" or "Turn on"); the user answers "Not now". The offer waits
        // for the dashboard's flags, which can come after the credit.
        if (answerBiometricOffer && runCatching { compose.waitUntil(3_000) { compose.waitForIdle(); shows(string(R.string.privarel_title)) } }.isSuccess) {
            click(string(R.string.privarel_not_now))
            waitFor("the dashboard without the offer") { !shows(string(R.string.privarel_title)) }
        }
    }

    /**
     * Signs in and opens the Menu tab's row [text]; the small test screens show only the menu's
     * first rows, the rest are scrolled to.
     */
    fun openMenuRow(text: String) {
        signInAndSeeTheCredit()
        click(string(R.string.nav_tab_menu))
        waitFor("the menu row $text") { shows(text) }
        // Scrolled to first, because the row may lie below the screen even though it exists in the
        // tree.
        compose.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().performScrollTo().performClick()
    }

    /** Waits until the app's WebView has loaded the sign-in page, and gives that WebView. */
    fun signInPage(window: () -> View = { compose.activity.window.decorView }): WebView {
        var webView: WebView? = null
        // Up to 40 rounds 250 ms apart, about 10 s plus idle time, before the assertion below
        // fails.
        for (round in 1..40) {
            compose.waitForIdle()
            // The first WebView in the view tree that has loaded anything; one still without an
            // address is skipped.
            webView = compose.runOnIdle { webViews(window()).firstOrNull { shadowOf(it).lastLoadedUrl != null } }
            if (webView != null) break
            Thread.sleep(250)
        }
        val signIn = string(R.string.sso_base_url)
        // A prefix check against the app's own sso_base_url text, so a WebView showing any other
        // page fails it.
        assertTrue("sign-in page", webView != null && shadowOf(webView).lastLoadedUrl.startsWith(signIn))
        return webView!!
    }

    /** Pulls the screen's first scrolling content down, as the user does to refresh it. */
    fun pullDown() {
        // Swipes on the first node that has a scroll action; a screen with no scrolling node
        // throws.
        compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeDown() }
    }

    /**
     * Returns false instead of throwing when there is no match, which is why waitFor conditions
     * use it.
     */
    fun shows(text: String, substring: Boolean = false): Boolean =
        compose.onAllNodes(hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    fun click(text: String, substring: Boolean = false) {
        // onFirst picks the first match in tree order and throws when there is none.
        compose.onAllNodes(hasText(text, substring), useUnmergedTree = true).onFirst().performClick()
    }

    /**
     * Waits until [condition] holds; each check first lets the app's main-thread work run (under
     * Robolectric it runs only when the test idles it), so a condition on the server's state alone
     * sees the requests that work sends.
     */
    fun waitFor(what: String, condition: () -> Boolean) {
        try {
            // waitForIdle inside every poll runs the app's queued main-thread work before the
            // condition is read; the whole wait gives up after 30 s.
            compose.waitUntil(30_000) { compose.waitForIdle(); condition() }
        } catch (e: Throwable) {
            // Any failure, the timeout included, is rethrown with the server log and every
            // semantics root printed, so the report shows both sides.
            throw AssertionError("not on screen: $what; server log: ${server.log}\n${uiTree()}", e)
        }
    }

    fun uiTree(): String = buildString {
        val roots = compose.onAllNodes(isRoot(), useUnmergedTree = true)
        // Dialogs and popups are separate roots, so each root is printed, at unlimited depth.
        roots.fetchSemanticsNodes().indices.forEach { appendLine(roots[it].printToString(Int.MAX_VALUE)) }
    }

    private fun get(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, connection.responseCode)
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /** Sends the form and gives the address the answer redirects to. */
    private fun post(url: URL, fields: Map<String, String>): String {
        val connection = url.openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302's Location header can be read and returned.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // Form encoding of each key and value, for example "a b" becomes "a+b".
        val body = fields.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(302, connection.responseCode)
        return connection.getHeaderField("Location")
    }

    /**
     * Only as much of a request as the app's client needs; it reports a main-frame redirect, as a
     * real WebView would for this address.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /** The page (its HTML) that a WebView of the test rule's activity shows, once one is loaded. */
    fun shownPage(): String? = compose.runOnIdle {
        // Only pages given as data through loadDataWithBaseURL count; a WebView that loaded an
        // address gives null here.
        webViews(compose.activity.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadDataWithBaseURL?.data }
    }

    /**
     * Depth-first, in child order, so firstOrNull gives the earliest WebView in the layout.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /**
         * Kept in the companion, so it is shared by every test in the class and replaced when the
         * next class starts.
         */
        private var running: StubServer? = null

        /** The port of the API base URL in the settings (res/values/network.xml), which the app calls. */
        fun settingsPort(): Int =
            Regex("name=\"api_base_url\"[^>]*>http://[^:]+:(\\d+)/").find(File("src/main/res/values/network.xml").readText())!!.groupValues[1].toInt()

        /** A new server, with its first state, for each test class. */
        @BeforeClass @JvmStatic fun startServer() {
            // Runs once before the class's first test; each class starts from the server's first
            // state.
            running = StubServer(settingsPort()).start()
        }

        @AfterClass @JvmStatic fun stopServer() {
            // The safe call skips closing when no server was started.
            running?.close()
        }
    }
}
