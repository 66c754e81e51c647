/*
 * Checks the prompts the dashboard raises after sign-in and where their buttons lead. It drives
 * the app through Compose semantics and reads AlertDialogs through Robolectric's ShadowDialog.
 * Each test shapes the server's customer before signing in, because the prompts are decided from
 * what the server returns at that moment. The restart test destroys the activity and launches new
 * ones with ActivityScenario, so what is stored on the device carries from one start to the next
 * while the server keeps its state.
 */
package app.kaktus.mobil.android

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import persistence.PreferenceStore
import stubs.ActiveProduct
import stubs.Offering
import stubs.Usage

/**
 * The dashboard's prompts at its start (security question, first-use guide, missing
 * payment method) and the payment-details sheet it leads to, as the user meets them from
 * the app's start on the stand-in server.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class HomeTab2Test : SignedInAppTest() {

    /**
     * The account has no security question, so the dashboard asks for one; "Set question"
     * opens the screen where it is chosen.
     */
    @Test fun securityQuestionPromptOpensTheQuestionScreen() {
        // With no question code on the customer, the dashboard raises the security question dialog
        // once the credit is shown.
        server.state.customer.securityQuestionCode = null
        signInAndSeeTheCredit()
        waitFor("the security question prompt") { prompt() != null }
        val prompt = prompt()!!
        // The dialog is a framework AlertDialog, not Compose, so its text is read from its
        // android.R.id.message view.
        assertEquals(string(R.string.security_question_prompt_text), prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // View clicks must run on the UI thread; the positive button is the one that opens the
        // question screen.
        compose.runOnUiThread { prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        waitFor("the security question screen") { shows(string(R.string.security_question_pick)) }
    }

    /** The prompt's other answer, "Log out", ends the session: the sign-in page comes back. */
    @Test fun securityQuestionPromptLogsOut() {
        server.state.customer.securityQuestionCode = null
        signInAndSeeTheCredit()
        waitFor("the security question prompt") { prompt() != null }
        val prompt = prompt()!!
        compose.runOnUiThread { prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick() }
        // The dashboard shows the main line's credit as a whole number; once no text contains it,
        // the dashboard has gone.
        val credit = server.state.customer.lines.first().plainCredit().toInt().toString()
        waitFor("the dashboard gone") { !shows(credit, substring = true) }
        signInPage()
    }

    /**
     * The missing payment method, then the first-use guide, from a fresh install: the main line's tariff is paid by card only and has no
     * payment agreement. The first start offers biometrics ("Not now"), which goes before the
     * missing-payment prompt. The second start shows that prompt; system back closes it, and no
     * guide yet. The third start does not show the prompt again, and the first-use guide comes.
     */
    @Test fun missingPaymentClosedWithBackThenTheGuideOnTheThirdStart() {
        // A question is set (no prompt for one): the class's server keeps what an earlier test changed.
        server.state.customer.securityQuestionCode = "PET"
        // This runs before sign-in so that the dashboard's first load already gets the card-only
        // tariff.
        cardOnlyTariff()
        val missing = string(R.string.payment_method_missing_title)
        val guide = string(R.string.skipLabel)

        signInAndSeeTheCredit()
        // The negative checks only mean something once the UI is idle; without this wait they
        // could pass before the prompts had a chance to show.
        compose.waitForIdle()
        assertFalse(shows(missing))
        assertFalse(shows(guide))
        assertEquals(null, prompt())

        // Destroying the first activity and launching MainActivity again acts as a second start of
        // the app within the same process.
        compose.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var second: MainActivity
            scenario.onActivity { second = it }
            // The waits are pointed at the new activity's window, because the test rule's activity
            // is gone.
            signInAndSeeTheCredit(window = { second.window.decorView })
            waitFor("the missing-payment prompt") { shows(missing) }
            // System back goes through the activity's OnBackPressedDispatcher, the same path a
            // back gesture takes.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitFor("the prompt closed") { !shows(missing) }
            assertFalse(shows(guide))
            // The second activity is destroyed before the third start, so only one activity is
            // alive at a time.
            scenario.moveToState(Lifecycle.State.DESTROYED)
        }

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var third: MainActivity
            scenario.onActivity { third = it }
            signInAndSeeTheCredit(window = { third.window.decorView })
            waitFor("the first-use guide") { shows(guide) }
            assertFalse(shows(missing))
        }
    }

    /**
     * The missing payment method's other way on, then the payment details: a returning user (the biometric offer answered before) whose
     * tariff needs a card meets the missing-payment prompt; its button opens the payment-details
     * sheet, whose "Learn more" opens the page about payment details outside the app.
     */
    @Test fun missingPaymentLeadsToPaymentDetailsAndItsPage() {
        // Storing false under OFFER_BIOMETRIC_SETUP before sign-in skips the biometric offer, so
        // the missing-payment prompt comes on this first start.
        runBlocking { GlobalContext.get().get<PreferenceStore>().put(booleanPreferencesKey("OFFER_BIOMETRIC_SETUP"), false) }
        // A question is set (no prompt for one): the class's server keeps what an earlier test changed.
        server.state.customer.securityQuestionCode = "PET"
        cardOnlyTariff()

        signInAndSeeTheCredit()
        waitFor("the missing-payment prompt") { shows(string(R.string.payment_method_missing_title)) }
        click(string(R.string.missing_payment_add))
        val learnMore = string(R.string.payment_details_learn_more)
        waitFor("the payment-details sheet") { shows(learnMore) }
        click(learnMore)
        val link = string(R.string.bottom_sheet_payment_details_learn_more_link)
        var opened: Intent? = null
        waitFor("the page $link opened") {
            // nextStartedActivity removes each intent it returns, so the last non-null one is kept
            // in opened between polls. The wait ends when its data equals the link string.
            shadowOf(compose.activity).nextStartedActivity?.let { opened = it }
            opened?.data?.toString() == link
        }
    }

    /** The main line's tariff is paid by card only, and it has no payment agreement. */
    private fun cardOnlyTariff() {
        val main = server.state.customer.lines.first()
        val cardTariff = Offering(
            "TARIFF3", "Card tariff", "TARIFF", 299.0, listOf(Usage("VOICE", "ALL_NET", 0, 0, unlimited = true)),
            tariff = true, paymentMethods = listOf("CARD"),
        )
        // Every tariff product is dropped first, so the card tariff becomes the line's only
        // tariff.
        main.products.removeAll { it.offering.tariff }
        // The usage entries are copied so that the active product does not share Usage objects
        // with the offering.
        main.products += ActiveProduct(cardTariff, cardTariff.usage.map { it.copy() })
        // With ocpActive false the line has no payment agreement, which together with the
        // card-only tariff leads to the missing-payment prompt.
        main.ocpActive = false
    }

    /** The security question prompt, while it is open. */
    private fun prompt(): AlertDialog? =
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }
}
