package app.kaktus.mobil.android

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer

/** The program starts as the device starts it: a new user, with no stored session, lands on the sign-in page. */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class AppStartTest {

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test fun newUserSeesTheSignInPage() {
        var url: String? = null
        for (round in 1..40) {
            compose.waitForIdle()
            url = compose.runOnIdle { webViews(compose.activity.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl } }
            if (url != null) break
            Thread.sleep(250)
        }
        val signIn = compose.activity.getString(R.string.sso_base_url)
        assertTrue("first page: $url", url?.startsWith(signIn) == true)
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
