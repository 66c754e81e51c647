package app.kaktus.mobil.android

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The menu's roaming data limit (J35) and FAQ (J40), run as a signed-in user on the stand-in server.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class MenuSettingsTest : SignedInAppTest() {

    private fun openMenuRow(text: String) {
        signInAndSeeTheCredit()
        click(string(R.string.nav_tab_menu))
        waitFor("the menu row $text") { shows(text) }
        // The small test screen shows only the menu's first rows: the rest are scrolled to.
        compose.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().performScrollTo().performClick()
    }

    private fun switchIs(on: Boolean) =
        compose.onAllNodes(isToggleable() and if (on) isOn() else isOff(), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * J35, as far as it runs: the menu row opens the limit screen, which with no limit set shows the
     * switch off (no share of a zero limit, which crashed), and its field takes an amount. (Switching
     * the limit on sends nothing yet: see the report.)
     */
    @Test fun roamingLimitScreenOpensWithNoLimit() {
        openMenuRow(string(R.string.roaming_limit))
        waitFor("the limit screen, limit off") { shows(string(R.string.roaming_limit_title_hint)) && switchIs(on = false) }
        compose.onNode(hasSetTextAction(), useUnmergedTree = true).performTextInput("300")
        waitFor("the amount typed") { shows("300") }
    }

    /** J40: the FAQ pages come from the file server at sign-in, and the FAQ page shows the stored one. */
    @Test fun faqPageIsLoaded() {
        openMenuRow(string(R.string.faqTitle))
        var page: String? = null
        waitFor("the FAQ page in the web view") {
            page = compose.runOnIdle { webViews(compose.activity.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadDataWithBaseURL?.data } }
            page != null
        }
        assertEquals(server.state.files["faq_en.html"], page)
        assertTrue(server.log.toString(), server.log.contains("GET /files/faq_en.html -> 200"))
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
