package app.kaktus.mobil.android

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasSetTextAction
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
 * The menu's roaming data limit (J35), FAQ (J40) and settings with consents and language (J39,
 * J41, J42), run as a signed-in user on the stand-in server.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class MenuSettingsTest : SignedInAppTest() {

    private val line get() = server.state.customer.lines.first()

    private fun openMenuRow(text: String) {
        signInAndSeeTheCredit()
        click(string(R.string.nav_tab_menu))
        waitFor("the menu row $text") { shows(text) }
        click(text)
    }

    private fun switchIs(on: Boolean) =
        compose.onAllNodes(isToggleable() and if (on) isOn() else isOff(), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * J35: with no limit the screen opens (no share of a zero limit); a typed amount is set by the
     * switch, and turning it off shows the limit on the deactivation screen and sends DEACTIVATE.
     */
    @Test fun roamingLimitIsSetAndTurnedOff() {
        line.dataSpend = 40.0
        openMenuRow(string(R.string.roaming_limit))
        waitFor("the limit screen, limit off") { shows(string(R.string.roaming_limit_title_hint)) && switchIs(on = false) }

        compose.onNode(hasSetTextAction(), useUnmergedTree = true).performTextInput("300")
        compose.onNode(isToggleable(), useUnmergedTree = true).performClick()
        waitFor("the limit on, 260 left") { line.cutOffLimit == 300.0 && switchIs(on = true) && shows("260", substring = true) }

        // Off: the deactivation screen shows the loaded limit; its button sends DEACTIVATE.
        compose.onNode(isToggleable(), useUnmergedTree = true).performClick()
        val current = string(R.string.roaming_limit_current, "300")
        waitFor(current) { shows(current) }
        click(string(R.string.roaming_limit_deactivate_button))
        compose.waitUntil(30_000) { line.cutOffLimit == null }
        click(string(R.string.vad_network_parentalControl_unblockService_roamingOperationDone))
        waitFor("the limit screen again, limit off") { shows(string(R.string.roaming_limit_title_hint)) && switchIs(on = false) }
    }

    /** J40: the FAQ pages come from the file server at sign-in, and the FAQ page shows the stored one. */
    @Test fun faqPageIsLoaded() {
        openMenuRow(string(R.string.faqTitle))
        var page: String? = null
        waitFor("the FAQ page in the web view") {
            page = compose.runOnIdle { webViews(compose.activity.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedData?.data } }
            page != null
        }
        assertEquals(server.state.files["faq_en.html"], page)
        assertTrue(server.log.toString(), server.log.contains("GET /files/faq_en.html -> 200"))
    }

    /** J42, J39, J41: the settings card's rows open consents, where a change reaches the server, and the languages. */
    @Test fun consentsAreToggledFromSettings() {
        openMenuRow(string(R.string.menu_item_settings))
        val consents = string(R.string.settings_consents)
        waitFor("the settings row $consents") { shows(consents) && shows(string(R.string.online_payment_info_title)) }
        click(consents)
        val marketing = string(R.string.consent_mkt_title)
        waitFor(marketing) { shows(marketing) }
        assertEquals(false, server.state.customer.consents["MKT"])
        click(marketing)
        compose.waitUntil(30_000) { server.state.customer.consents["MKT"] == true }

        compose.activity.onBackPressedDispatcher.let { compose.runOnIdle { it.onBackPressed() } }
        val language = string(R.string.settings_language)
        waitFor(language) { shows(language) }
        click(language)
        waitFor("the language choices") { shows(string(R.string.resource2131820965)) && shows(string(R.string.resource2131820966)) }
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
