/*
 * These tests drive the signed-in app through buying a package, running short of credit, logging
 * out and opening links, and check both the screen and the server's state after each step. Each
 * test seeds or reads `server.state` directly and signs in through the inherited helper. It then
 * taps controls by their visible text and waits with `waitFor`, because the app's work runs only
 * when the test idles it. Two private helpers sit under the tests: `clickScrolled` brings a
 * control into view before tapping it, and `openLink` checks that the manifest routes a VIEW
 * intent to MainActivity before delivering it there.
 */
package app.kaktus.mobil.android

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import base.BaseModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/**
 * The shared parts many jobs stop on: the order summary pays, with the tab bar
 * out of its way, and closes on Done; with too little credit it says so; logging out works in an
 * activity started after the first one is gone; links open the app at their screens.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class SharedPartsTest : SignedInAppTest() {

    /** From the Data screen: pick a package, Buy, pay by credit, Done. */
    @Test fun packageBoughtByCredit() {
        val line = server.state.customer.lines.first()
        val offering = server.state.offerings.first { it.id == "DATA20" }
        // Set before sign-in, so the dashboard's first load already carries this credit.
        line.credit["CREDIT"] = 500.0
        signInAndSeeTheCredit()
        // Read after sign-in; the expected credit after payment is this value minus the offering's
        // price, compared with a 0.001 tolerance because both are doubles.
        val creditBefore = line.plainCredit()

        // The dashboard's data package row opens the Data screen.
        val active = line.products.first().offering.name
        // The active package's name is the dashboard row's text, so it serves as the tap target.
        clickScrolled(active)
        val changePackage = string(R.string.data_screen_change_package_bottom_sheet_title)
        waitFor(changePackage) { shows(changePackage) }
        click(changePackage)

        // The picker lists the packages with their prices; the picked one is bought by Buy.
        val price = offering.price.toInt().toString()
        waitFor("the package at $price") { shows(price, substring = true) }
        click(price, substring = true)
        val buy = string(R.string.empty_sms_buy_data)
        waitFor(buy) { shows(buy) }
        clickScrolled(buy)

        // The order summary covers the tab bar too, so its footer button takes the tap.
        val confirm = string(R.string.orderSummaryConfirmButton)
        waitFor(confirm) { shows(confirm) }
        val menuTab = string(R.string.nav_tab_menu)
        // Waiting for the menu tab to disappear makes sure the summary is fully over the tab bar
        // before the footer button is tapped.
        waitFor("the tab bar hidden under the order summary") { !shows(menuTab) }
        clickScrolled(confirm)
        val done = string(R.string.successDialogButton)
        waitFor("the payment result") { shows(done) }
        // The money check uses the server's state, not the screen: exactly the offering's price
        // must have left the plain credit.
        assertEquals(creditBefore - offering.price, line.plainCredit(), 0.001)
        assertTrue(line.products.any { it.offering.id == "DATA20" })

        click(done)
        // All three must hold together: the result and the summary are gone and the tab bar is
        // back.
        waitFor("the order summary closed") { !shows(done) && !shows(confirm) && shows(menuTab) }
    }

    /**
     * From a link: with too little credit the summary says so and orders nothing; a card payment
     * refused on the payment page ends it.
     */
    @Test fun notEnoughCredit() {
        val line = server.state.customer.lines.first()
        line.credit["CREDIT"] = 10.0
        // Without this step, the final check that DATA20 is absent could not tell "nothing
        // ordered" apart from "already owned".
        line.products.removeAll { it.offering.id == "DATA20" }
        signInAndSeeTheCredit()

        // The product and its type travel as query parameters; openLink also fails here if the
        // manifest routes this scheme anywhere other than MainActivity.
        openLink("exampleapp://ordersummary?productid=DATA20&productType=data")
        val confirm = string(R.string.orderSummaryConfirmButton)
        waitFor(confirm) { shows(confirm) }
        clickScrolled(confirm)
        val notEnough = string(R.string.notEnoughCreditError)
        waitFor(notEnough) { shows(notEnough) }
        // Not a single activation request may reach the server, whatever its status.
        assertFalse(server.log.any { it.startsWith("POST /api/order/activateProduct") })
        assertEquals(10.0, line.plainCredit(), 0.001)
        assertFalse(line.products.any { it.offering.id == "DATA20" })

        // By card, refused: the payment page's return link brings the open summary back with the
        // failure, and the message's button closes the summary.
        openLink("app://mobile.example/product?status=FAILED")
        val failed = string(R.string.paymentErrorTitle)
        waitFor(failed) { shows(failed) }
        click(string(R.string.com_base_ok))
        waitFor("the order summary closed") { !shows(failed) && !shows(confirm) && shows(string(R.string.nav_tab_menu)) }
    }

    /**
     * After the first activity is gone: a new activity starts on the sign-in page (no biometric
     * unlock was set up), the user signs in again and logs out from the menu; the sign-in page
     * comes back and the push token is unregistered on the server.
     */
    @Test fun logoutInASecondActivity() {
        // The push token, as the messaging library hands it to the app on the device.
        GlobalContext.get().get<BaseModule>().onTokenGetCallback("push-j4")
        signInAndSeeTheCredit()

        // The user leaves the app: the activity finishes for good, then the app is opened again.
        compose.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        // `use` closes the second scenario when the block ends, even when an assertion inside it
        // fails.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var second: MainActivity
            // onActivity hands out the activity on the main thread. The lambda on the next line
            // rereads the window's decor view on each call, so the helpers search the second
            // activity's views and not the destroyed one's.
            scenario.onActivity { second = it }
            val window = { second.window.decorView }
            signInAndSeeTheCredit(window = window)

            click(string(R.string.nav_tab_menu))
            val logout = string(R.string.menu_item_logout)
            waitFor(logout) { shows(logout) }
            // The log size just before the tap, so that only the entries logged after logout are
            // searched below.
            val calls = server.log.size
            clickScrolled(logout)

            // Waits up to 40 rounds for a WebView and asserts that it has loaded the sign-in
            // address.
            signInPage(window)
            // The failure message lists the new log entries, so a missing unregister call shows
            // what was sent instead.
            assertTrue(server.log.drop(calls).toString(), server.log.drop(calls).any { it.startsWith("POST /api/pushNotification/unregister -> 200") })
            assertFalse(server.state.pushRegistrations.containsKey("push-j4"))
        }
    }

    /**
     * Links as a device opens them: a deep link to the consents, then the card payment
     * page's return link as paid, then an order summary's link whose load fails.
     */
    @Test fun linksOpenTheirScreens() {
        signInAndSeeTheCredit()
        // Each link passes openLink's manifest check first, so a scheme or host the manifest does
        // not route fails before any screen is waited for.
        openLink("exampleapp://consents")
        waitFor("the consents") { shows(string(R.string.accept_all)) }
        openLink("app://mobile.example/card?status=PAID")
        waitFor("the card payment's success") { shows(string(R.string.successMessage)) }
        // By a link to a package the server does not offer: the summary's load fails and its
        // retry layout shows.
        openLink("exampleapp://ordersummary?productid=DATA99&productType=data")
        // Both the failure title and the dismiss button must be on screen at the same time.
        waitFor("the retry layout") { shows(string(R.string.generic_failureDialog_title)) && shows(string(R.string.dialogDismiss)) }
    }

    /** A tap on a control that may lie below the visible part of the screen: it is scrolled to first. */
    private fun clickScrolled(text: String) {
        // The same matcher serves both the scroll and the tap.
        val target = hasText(text)
        waitFor(text) {
            // A row that is off screen in a lazy list may not exist yet, so shows() is false.
            // performScrollToNode on the first node that can scroll to nodes asks that list to
            // bring the row in. Any throw is caught and counted as "not yet", so waitFor keeps
            // trying for up to 30 s.
            shows(text) || runCatching { compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(target) }.isSuccess
        }
        // The unmerged tree finds text inside merged buttons; performScrollTo covers controls
        // inside a plain scrolling column.
        compose.onAllNodes(target, useUnmergedTree = true).onFirst().performScrollTo().performClick()
    }

    /**
     * The link as the system hands it to the running activity: the package manager finds the
     * activity by the manifest's intent filters.
     */
    private fun openLink(url: String) {
        // BROWSABLE is the category a browser adds to a link, so only intent filters that accept
        // it can match.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        // MATCH_DEFAULT_ONLY keeps only activities whose filters also carry CATEGORY_DEFAULT, as
        // when the system starts an activity for an implicit intent.
        val found = compose.activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // Exactly one match, and it must be MainActivity; a second match or none fails the test.
        assertEquals(listOf(MainActivity::class.java.name), found.map { it.activityInfo.name })
        compose.runOnUiThread {
            // getDeclaredMethod finds only methods that MainActivity itself declares, so this
            // needs MainActivity to override onNewIntent(Intent). The method is protected, so
            // access is switched on, and it runs on the UI thread as a system delivery would.
            MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
                .apply { isAccessible = true }
                .invoke(compose.activity, intent)
        }
    }
}
