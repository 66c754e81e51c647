package app.kaktus.mobil.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
import org.robolectric.annotation.Config
import stubs.Offering

/**
 * The tariff tab as the user goes through it: the current tariff, the tariff list, the
 * remaining-units warning up to the order summary, the tariff settings with the
 * favourite number editor, the tariff's renewal stopped and the tariff deactivated, the
 * support page, and the bonuses.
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
        // The list of tariffs, each allowance with its unit.
        tap(string(R.string.tariff_change_action))
        waitFor("the tariff list") { shows(string(R.string.title_tariff_selection)) }
        if (!shows("Calls and 10 GB")) {
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Calls and 10 GB"))
        }
        assertTrue("the data allowance with its unit\n${uiTree()}", shows("10 GB Data", substring = true))
        click("Calls and 10 GB")
        clickTag(string(R.string.soldeNorButtonTag))
        // The warning about the units left, confirmed.
        waitFor("the remaining-units warning") { tagShown(string(R.string.actionButtonTag)) || shows(string(R.string.activateTariff)) }
        if (tagShown(string(R.string.actionButtonTag))) clickTag(string(R.string.actionButtonTag)) else click(string(R.string.activateTariff))
        // The order summary of the chosen tariff, paid by credit.
        waitFor("the order summary of the new tariff") { !shows(string(R.string.remainingUnitsTitle)) && shows("449", substring = true) }
        tap(string(R.string.orderSummaryConfirmButton))
        val done = string(R.string.successDialogButton)
        waitFor("the payment result") { shows(done) }
        assertEquals(listOf("TARIFF2"), mainLine.products.filter { it.offering.tariff }.map { it.offering.id })
        // Done hands the result back: the warning and the tariff list close with the summary, and a
        // pull shows the new tariff.
        click(done)
        waitFor("the overview") { !shows(done) && !shows(string(R.string.remainingUnitsTitle)) && !shows(string(R.string.title_tariff_selection)) && shows(string(R.string.tariff_current_title)) }
        pullDown()
        waitFor("the new tariff") { shows("Calls and 10 GB") }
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

    /**
     * From the tariff settings: stopping the renewal keeps the tariff until its end (the
     * control then goes), deactivating it ends it at once; each overlay reports the result and its
     * button closes it.
     */
    @Test fun tariffRenewalStoppedThenDeactivated() {
        openTheTariffTab()
        val tariff = mainLine.products.first { it.offering.tariff }
        tap(string(R.string.tariff_settings_action))
        val stopRenewal = string(R.string.tariff_turn_off_renewal_action)
        waitFor("the tariff settings") { shows(stopRenewal) }
        tap(stopRenewal)
        confirmTheDeactivationOf(tariff.offering.name)
        assertTrue("the tariff stays", tariff in mainLine.products)
        assertEquals(false, tariff.renewing)

        tap(string(R.string.tariff_settings_action))
        val deactivate = string(R.string.tariff_deactivate_action)
        waitFor("the tariff settings without the renewal") { shows(deactivate) && !shows(stopRenewal) }
        tap(deactivate)
        confirmTheDeactivationOf(tariff.offering.name)
        assertTrue("the tariff ended", mainLine.products.none { it.offering.tariff })
        // A pull shows the line without a tariff.
        pullDown()
        waitFor("the overview without the tariff") { !shows(string(R.string.tariff_current_title)) }
    }

    /** Confirms the open deactivation overlay of [name], waits for its result and closes it. */
    private fun confirmTheDeactivationOf(name: String) {
        val button = string(R.string.mainButtonTag)
        waitFor("the deactivation overlay of $name") { tagShown(button) && shows(name, substring = true) }
        val orders = server.log.count { it.startsWith("POST /api/order/deactivateProduct -> 200") }
        clickTag(button)
        val done = string(R.string.deactivationSuccessTitle)
        waitFor("the deactivation done") { shows(done) }
        assertEquals(orders + 1, server.log.count { it.startsWith("POST /api/order/deactivateProduct -> 200") })
        clickTag(button)
        // The settings close with it: the tab is back at the current tariff.
        waitFor("the overlay and the settings closed") {
            !shows(done) && !shows(string(R.string.favoritesTitle)) && shows(string(R.string.tariff_settings_action))
        }
    }

    /**
     * The bonuses tab, opened by its link (this build's tab bar has Support in its place). A
     * chosen bonus is saved as the line's bonus; replacing it asks first; the info row opens more
     * about the bonuses.
     */
    @Test fun bonusChosenThenReplaced() {
        server.state.offerings += Offering("BONUS_DATA", "Data 1 GB bonus", "REWARD", 0.0, emptyList())
        // A mark this version does not know leaves the offering in the list.
        server.state.offerings += Offering("BONUS_CREDIT", "Credit 50 bonus", "REWARD", 0.0, emptyList(), types = listOf("TOP_UP_REWARD"))
        server.state.parameters["ADDITIONAL_INFO_Data 1 GB bonus_EN"] = "1 GB with every top-up"
        server.state.parameters["ADDITIONAL_INFO_Data 1 GB bonus_CZ"] = "1 GB s každým dobitím"
        signInAndSeeTheCredit()
        open("exampleapp://calsania")
        waitFor("the bonuses") { shows("Data 1 GB bonus") && shows(string(R.string.top_up_bonuses_minimum_product)) }

        click("Data 1 GB bonus")
        click(string(R.string.save))
        waitFor("the bonus at the server") { compose.waitForIdle(); bonuses() == listOf("BONUS_DATA") }
        waitFor("the bonus saved") { shows(string(R.string.save)) }

        click("Credit 50 bonus")
        click(string(R.string.save))
        waitFor("the warning") { shows(string(R.string.warningDialogMessage)) }
        assertEquals(listOf("BONUS_DATA"), bonuses())
        click(string(R.string.warningDialogPositiveButton))
        waitFor("the new bonus at the server") { compose.waitForIdle(); bonuses() == listOf("BONUS_CREDIT") }

        click(string(R.string.top_up_bonuses_info, string(R.string.top_up_bonuses_info_bold)))
        waitFor("more about bonuses") { shows(string(R.string.bonus_info_title)) && shows("1 GB with every top-up") }
    }

    private fun bonuses() = mainLine.products.filter { it.offering.category == "REWARD" }.map { it.offering.id }

    /** The app opened by a link, as the system hands it to the running activity. */
    private fun open(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        compose.runOnUiThread {
            Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
                .apply { isAccessible = true }.invoke(compose.activity, intent)
        }
    }

    @Test fun supportPageShown() {
        signInAndSeeTheCredit()
        // The support tab shows the page the store downloaded from the file server.
        click(string(R.string.nav_tab_support))
        waitFor("the support page") { shownPage()?.contains("Customer support") == true }
        assertTrue(server.log.any { it.startsWith("GET /files/support/support_en.html -> 200") })
        // System back leaves the tab for the one opened before it, the dashboard.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        val credit = mainLine.plainCredit().toInt().toString()
        waitFor("the dashboard's credit $credit") { shownPage() == null && shows(credit, substring = true) }
    }

    @Test fun supportPageRetried() {
        signInAndSeeTheCredit()
        // The page can't be kept (a file stands where its folder goes): the tab shows the error.
        val folder = java.io.File(org.koin.core.context.GlobalContext.get().get<android.content.Context>().filesDir, "support_chat")
        folder.deleteRecursively()
        folder.writeText("")
        click(string(R.string.nav_tab_support))
        waitFor("the error layout") { shows(string(R.string.dialogDismiss)) }
        // Once it can be kept, the retry shows the page in place of the error.
        folder.delete()
        click(string(R.string.dialogDismiss))
        waitFor("the support page") { shownPage()?.contains("Customer support") == true }
    }
}
