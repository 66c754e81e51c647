/*
 * Drives the signed-in app through its menu screens with Compose test actions, and checks both
 * what the screen shows and what the server state records. Each test opens a menu row, then
 * alternates one action with a waitFor poll until a predicate over the screen and server.state
 * holds. That makes the order of steps matter: a predicate that reads server state only passes
 * once the app's request has landed. The two private helpers find toggleable nodes in the unmerged
 * tree by their on/off state, so a test can check or tap a switch without knowing its label.
 */
package app.kaktus.mobil.android

import android.content.Context
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import java.time.Instant
import java.time.temporal.ChronoUnit
import stubs.Charge

/**
 * The menu's roaming data limit, settings with consents and online payment,
 * charge log and FAQ, run as a signed-in user on the stand-in server.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class, qualifiers = "w360dp-h780dp")
class MenuSettingsTest : SignedInAppTest() {

    /**
     * True when any toggleable node in the given state exists on screen; fetchSemanticsNodes
     * returns a list instead of asserting, so it can be polled inside waitFor while the screen is
     * still loading.
     */
    private fun switchIs(on: Boolean) =
        compose.onAllNodes(isToggleable() and if (on) isOn() else isOff(), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** Taps the first switch on screen (the limit card's, the first consent's). */
    private fun tapSwitch(on: Boolean) =
        compose.onAllNodes(isToggleable() and if (on) isOn() else isOff(), useUnmergedTree = true).onFirst().performClick()

    /**
     * With no limit the switch is off; an amount typed and the switch tapped sets the limit on
     * the server and the switch shows on; the limit reached, "Change the limit" sends a new amount,
     * and the switch stays on with the server's new balance; tapped again it opens the deactivation
     * screen, whose button turns the limit off on the server; a second limit set then ends without an error.
     */
    @Test fun roamingLimitSetThenTurnedOff() {
        // The test reads this line's cutOffLimit back after each step, since the app changes it
        // only through the server.
        val line = server.state.customer.lines.first()
        // A spend of 300 makes a limit of 300 count as reached at once, which is what brings up
        // "Change the limit"; the later limit of 400 leaves 400 − 300 = 100, the figure checked
        // below.
        line.dataSpend = 300.0
        openMenuRow(string(R.string.roaming_limit))
        waitFor("the limit screen, limit off") { shows(string(R.string.roaming_limit_title_hint)) && switchIs(on = false) }
        // The amount goes into the screen's text field before the switch is tapped, because the
        // tap is what sets the limit with it.
        compose.onNode(hasSetTextAction(), useUnmergedTree = true).performTextInput("300")
        tapSwitch(on = false)
        // waitForIdle lets pending recomposition settle before each poll reads the server's limit
        // and the switch together.
        waitFor("the limit 300 set and reached") {
            compose.waitForIdle(); line.cutOffLimit == 300.0 && switchIs(on = true) && shows(string(R.string.roaming_limit_change))
        }
        // performTextReplacement clears the 300 left in the field, where performTextInput would
        // add to it.
        compose.onNode(hasSetTextAction(), useUnmergedTree = true).performTextReplacement("400")
        click(string(R.string.roaming_limit_change))
        waitFor("the limit 400 on the server, the switch on with 100 left") {
            // The 100 is matched as a substring, so the remaining balance is found inside a longer
            // text node.
            compose.waitForIdle(); line.cutOffLimit == 400.0 && switchIs(on = true) && !shows(string(R.string.roaming_limit_change)) && shows("100", substring = true)
        }
        // With the limit on, the tap does not turn it off directly; it opens the deactivation
        // screen awaited next.
        tapSwitch(on = true)
        waitFor("the deactivation screen") { shows(string(R.string.roaming_limit_deactivate_button)) }
        click(string(R.string.roaming_limit_deactivate_button))
        waitFor("the limit off on the server, the deactivation done") {
            // The deactivate button's text is still on screen after the server drops the limit, so
            // the wait really ends on cutOffLimit becoming null.
            compose.waitForIdle(); line.cutOffLimit == null && shows(string(R.string.roaming_limit_deactivate_button))
        }

        // Back on the limit screen a second limit is set, with no error after the server took it.
        click(string(R.string.vad_network_parentalControl_unblockService_roamingOperationDone))
        // The switch has to read off again here, or tapSwitch(on = false) below would find no node
        // to tap.
        waitFor("the limit screen, limit off") { shows(string(R.string.roaming_limit_title_hint)) && switchIs(on = false) }
        compose.onNode(hasSetTextAction(), useUnmergedTree = true).performTextReplacement("450")
        tapSwitch(on = false)
        waitFor("the limit 450 set, the switch on") { line.cutOffLimit == 450.0 && switchIs(on = true) }
        // The text checked is the app's own activation error message, which must not be on screen
        // after the second limit is taken.
        assertFalse(shows("Chyba při aktivaci limitu"))
    }

    /** On a device with enrolled biometrics, biometric login switched on is still on when Settings opens again. */
    @Test fun biometricLoginStaysOnWhenSettingsReopen() {
        // Robolectric's shadow of the system BiometricManager is told that biometrics can
        // authenticate, so the device counts as having them enrolled.
        Shadow.extract<ShadowBiometricManager>(ApplicationProvider.getApplicationContext<Context>().getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(true)
        openMenuRow(string(R.string.menu_item_settings))
        // On this screen the first switch is the biometric one, so switchIs and tapSwitch act on
        // it.
        waitFor("the biometric switch off") { shows(string(R.string.settings_consents)) && switchIs(on = false) }
        tapSwitch(on = false)
        waitFor("the switch on") { switchIs(on = true) }
        // The back press goes through OnBackPressedDispatcher on the UI thread, returning to the
        // menu the way the system back button would.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("the menu") { !shows(string(R.string.settings_consents)) }
        // The Settings row is scrolled into view before the click, and onFirst takes a single node
        // when the label matches several.
        compose.onAllNodes(hasText(string(R.string.menu_item_settings)), useUnmergedTree = true).onFirst().performScrollTo().performClick()
        // Settings opened again has to read the stored choice back and show the switch on.
        waitFor("the switch still on") { shows(string(R.string.settings_consents)) && switchIs(on = true) }
        // Off again, so no stored session is left for the next test.
        tapSwitch(on = true)
        waitFor("the switch off") { switchIs(on = false) }
    }

    /** The settings show the app's version; their card opens the consents, and a consent switched on reaches the server. */
    @Test fun consentToggledFromSettings() {
        // Held as a reference to the server's map, so the count below sees whatever the app's
        // request changed.
        val consents = server.state.customer.consents
        // The number of consents given now; one tap must raise it by exactly one, for example from
        // 2 to 3.
        val given = consents.values.count { it }
        openMenuRow(string(R.string.menu_item_settings))
        // The version is matched as a substring, so other text in the same node does not stop the
        // match.
        waitFor("the settings card and the app's version") { shows(string(R.string.settings_consents)) && shows("4.0.4 (240)", substring = true) }
        click(string(R.string.settings_consents))
        // Waits until at least one consent is off, which tapSwitch then turns on.
        waitFor("the consents, one off") { switchIs(on = false) }
        tapSwitch(on = false)
        // Only the count is compared, so it does not matter which consent the first off switch
        // belongs to.
        waitFor("one more consent given on the server") { compose.waitForIdle(); consents.values.count { it } == given + 1 }
    }

    /**
     * The settings card opens the online payment settings, where a malformed billing
     * e-mail is refused and a new one is saved on the server. Then the one-click state opens the sheet that says what it is;
     * The card link opens the card screen, which names its payment product and price readably;
     * its terms link opens the payment-details sheet, whose button reads as a label.
     */
    @Test fun onlinePaymentEmailSaved() {
        // The main line's tariff is paid by card (one-click payment on), so its e-mail can be changed.
        server.state.customer.lines.first().ocpActive = true
        openMenuRow(string(R.string.menu_item_settings))
        waitFor("the settings card") { shows(string(R.string.online_payment_info_title)) }
        click(string(R.string.online_payment_info_title))
        // The field starts out holding the e-mail the server stores for the customer.
        waitFor("the saved e-mail in its field") { shows("billing@example.com") }
        // A malformed e-mail is refused: the field says so, and nothing reaches the server.
        compose.onNode(hasSetTextAction(), useUnmergedTree = true).performTextReplacement("not-an-email")
        click(string(R.string.billing_email_save))
        waitFor("the e-mail error") { shows(string(R.string.invalidEmailError)) }
        assertEquals("billing@example.com", server.state.customer.billingEmail)
        compose.onNode(hasSetTextAction(), useUnmergedTree = true).performTextReplacement("new@example.com")
        click(string(R.string.billing_email_save))
        // Both the server's stored e-mail and the app's confirmation have to hold, so the wait
        // ends only after the save's round trip.
        waitFor("the e-mail saved on the server") {
            compose.waitForIdle(); server.state.customer.billingEmail == "new@example.com" && shows(string(R.string.billing_email_saved))
        }

        // The one-click state label, shown because ocpActive was set above, is tapped to open its
        // information sheet.
        click(string(R.string.oneClickPaymentActive))
        waitFor("the online payment info sheet") { shows(string(R.string.online_payment_info_text)) }

        click(string(R.string.hint_show_settings))
        waitFor("the card screen's payment product") {
            // The price is compared with the resource formatted with "1", so a different price or
            // format string keeps this wait from ending.
            shows(string(R.string.offering_key_cardpay)) && shows(string(R.string.payment_card_price, "1"))
        }
        click(string(R.string.linkText))
        waitFor("the payment-details sheet's button") { shows(string(R.string.payment_details_learn_more)) }
        // The sheet's button must not carry the link wording, which is how the test sees that it
        // reads as a plain label.
        assertTrue(!shows(string(R.string.bottom_sheet_payment_details_learn_more_link)))
    }

    /**
     * The charge log shows one page and reaches the next through the server's continuation;
     * the filter sheet names the event types readably, and a type picked narrows the log to it.
     */
    @Test fun chargeLogNextPageAndFilter() {
        // With a page size of 1, the line's call and the top-up added next cannot fit on one page,
        // so a continuation is needed.
        server.state.chargePageSize = 1
        server.state.customer.lines.first().charges += Charge("RECHARGING", Instant.now().minus(1, ChronoUnit.HOURS), "Top-up", null, 100.0, 600.0)
        // Each row is found by the detail description label joined to the charge's description
        // with ": ".
        val call = string(R.string.mycredit_date_detail_description) + ": Call"
        val topUp = string(R.string.mycredit_date_detail_description) + ": Top-up"
        openMenuRow(string(R.string.profile_charge_log_sheet_title))
        // The top-up being absent proves the first page holds a single charge, matching the page
        // size.
        waitFor("the first page and the link to the next") { shows(call) && shows(string(R.string.charge_log_more)) && !shows(topUp) }
        click(string(R.string.charge_log_more))
        waitFor("the next page") { shows(call) && shows(topUp) }
        click(string(R.string.charge_log_filter))
        // The filter sheet has to show the readable type name and not the raw server code VOICE.
        waitFor("the event types by name") { shows(string(R.string.charge_type_voice)) && !shows("VOICE") }
        click(string(R.string.charge_type_voice))
        waitFor("the calls only") { shows(call) && !shows(topUp) }
    }

    /** The FAQ pages come from the file server at sign-in, and the FAQ page shows the stored one. */
    @Test fun faqPageIsLoaded() {
        openMenuRow(string(R.string.faqTitle))
        var page: String? = null
        // The lambda keeps assigning the captured var, so the last page read is the one asserted
        // below.
        waitFor("the FAQ page in the web view") {
            page = shownPage()
            page != null
        }
        // The page shown has to equal the file server's stored faq_en.html content exactly.
        assertEquals(server.state.files["faq_en.html"], page)
        // The whole server log is the failure message, so if the request never came, every request
        // the app did make is listed.
        assertTrue(server.log.toString(), server.log.contains("GET /files/faq_en.html -> 200"))
    }
}
