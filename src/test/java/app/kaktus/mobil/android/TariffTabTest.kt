package app.kaktus.mobil.android

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tariff tab as the user goes through it: the current tariff (J20), the tariff list (J22), the
 * remaining-units warning (J21) up to the order summary, the tariff settings (J23) with the
 * favourite number editor (J24) and the tariff's deactivation overlay (J44), and the support page (J26).
 */
@RunWith(AndroidJUnit4::class)
// A phone's screen: the tariff settings and the favourite number editor are taller than the default one.
@Config(application = App::class, qualifiers = "w411dp-h891dp")
// One server state serves the class: the favourite number test expects the first commit's list.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class TariffTabTest : SignedInAppTest() {

    private val mainLine get() = server.state.customer.lines.first()

    /** Signs in, opens the tariff tab and waits for the line's current tariff. */
    private fun openTheTariffTab() {
        signInAndSeeTheCredit()
        click(string(R.string.nav_tab_prepaid))
        val current = mainLine.products.first { it.offering.tariff }.offering.name
        waitFor("the current tariff $current") { shows(current) && shows(string(R.string.tariff_current_title)) }
    }

    /** Taps a control of a scrolling screen, scrolled into view first as the user would. */
    private fun tap(text: String) {
        compose.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().performScrollTo().performClick()
    }

    private fun clickTag(tag: String) =
        compose.onAllNodes(hasTestTag(tag), useUnmergedTree = true).onFirst().performClick()

    private fun tagShown(tag: String) =
        compose.onAllNodes(hasTestTag(tag), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test fun tariffChangedWithTheWarningConfirmed() {
        openTheTariffTab()
        // J22: the list of tariffs, each allowance with its unit.
        tap(string(R.string.tariff_change_action))
        waitFor("the tariff list") { shows(string(R.string.title_tariff_selection)) }
        if (!shows("Calls and 10 GB")) {
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Calls and 10 GB"))
        }
        assertTrue("the data allowance with its unit\n${uiTree()}", shows("10 GB Data", substring = true))
        click("Calls and 10 GB")
        clickTag(string(R.string.soldeNorButtonTag))
        // J21: the warning about the units left, confirmed.
        waitFor("the remaining-units warning") { tagShown(string(R.string.actionButtonTag)) || shows(string(R.string.activateTariff)) }
        if (tagShown(string(R.string.actionButtonTag))) clickTag(string(R.string.actionButtonTag)) else click(string(R.string.activateTariff))
        // J43: the order summary of the chosen tariff.
        waitFor("the order summary of the new tariff") { !shows(string(R.string.remainingUnitsTitle)) && shows("449", substring = true) }
    }

    @Test fun favouriteNumberSavedAndMalformedOneRefused() {
        openTheTariffTab()
        tap(string(R.string.tariff_settings_action))
        val favourites = string(R.string.favoritesTitle)
        waitFor("the tariff settings") { shows(favourites) && shows(string(R.string.tariff_add_favorite_action)) }
        tap(string(R.string.tariff_add_favorite_action))
        val save = string(R.string.favorite_number_editor_save)
        waitFor("the favourite number editor") { shows(save) }

        // A malformed number stays in the editor with its error; nothing reaches the server.
        val orders = server.log.count { it.startsWith("POST /api/order/activateProduct") }
        compose.onAllNodes(hasSetTextAction(), useUnmergedTree = true).onFirst().performTextReplacement("42077x")
        click(save)
        waitFor("the format error") { shows(string(R.string.ERROR_INVALID_FORMAT)) }
        assertEquals(orders, server.log.count { it.startsWith("POST /api/order/activateProduct") })

        compose.onAllNodes(hasSetTextAction(), useUnmergedTree = true).onFirst().performTextReplacement("420777123456")
        click(save)
        waitFor("the saved number") { shows(string(R.string.favorite_number_editor_success_title)) }
        assertEquals(listOf("420600000009", "420777123456"), mainLine.favoriteNumbers)
    }

    @Test fun tariffDeactivationOffered() {
        openTheTariffTab()
        tap(string(R.string.tariff_settings_action))
        val deactivate = string(R.string.tariff_deactivate_action)
        waitFor("the tariff settings") { shows(deactivate) }
        tap(deactivate)
        // J44: the deactivation overlay for the line's tariff. (Its confirmation stays loading and
        // sends no order/deactivateProduct yet: see the report of issue 15.)
        val current = mainLine.products.first { it.offering.tariff }.offering.name
        waitFor("the deactivation overlay of $current") { tagShown(string(R.string.mainButtonTag)) && shows(current, substring = true) }
    }

    @Test fun supportPageShown() {
        signInAndSeeTheCredit()
        // J26: the support tab shows the page the store downloaded from the file server.
        click(string(R.string.nav_tab_support))
        waitFor("the support page") { supportPage()?.contains("Customer support") == true }
        assertTrue(server.log.any { it.startsWith("GET /files/support/support_en.html -> 200") })
    }

    private fun supportPage(): String? = compose.runOnIdle {
        webViews(compose.activity.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadDataWithBaseURL?.data }
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
