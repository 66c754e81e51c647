package app.kaktus.mobil.android

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home tab as a signed-in user runs it: switching the shown line through the contacts
 * prompt, a line that is gone, and buying a data package.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class HomeTabTest : SignedInAppTest() {

    @Test fun switchingTheLineShowsItsCredit() {
        val second = server.state.customer.lines[1]
        second.credit["CREDIT"] = 77.0
        signInAndSeeTheCredit()

        // The user name asks for the contacts first; "Allow access" asks the system.
        click("420 600 000 001")
        val allow = string(R.string.contact_permission_allow)
        waitFor("the contacts prompt") { shows(allow) }
        click(allow)
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), request.requestedPermissions.toList())
        compose.runOnIdle {
            compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        // The dashboard opens the picker half a second after the prompt closed.
        idleFor(600)
        // The main line's row carries the badge that names it.
        waitFor("the other line in the picker") { shows("420 600 000 002") && shows("Main line") }
        click("420 600 000 002")

        // The dashboard loads again for the picked line: its number and its credit.
        waitFor("the other line's number and credit") { idleFor(100); shows("77") && !shows("500") && shows("420 600 000 002") }

        // The line is taken away on the server; pulling down finds no line, the user is told
        // so, and after OK the dashboard is the main line's again, with no error left.
        server.state.customer.lines.remove(second)
        pullDown()
        val notFound = string(R.string.userNotFoundTitle)
        waitFor("the line-gone message") { shows(notFound) }
        assertTrue(server.log.any { it.endsWith("-> 404") })
        click(string(R.string.ok))
        waitFor("the main line's number and credit") {
            idleFor(100); shows("500") && shows("420 600 000 001") && !shows(notFound) && !shows(string(R.string.generic_failureDialog_title))
        }
    }

    @Test fun buyingADataPackage() {
        signInAndSeeTheCredit()
        // The data tile opens the data screen with the line's package.
        scrollToAndClick("Data 5 GB")
        val change = string(R.string.data_screen_change_package_bottom_sheet_title)
        waitFor("the data screen with its package") { shows(change) && shows("3 GB") }
        // As it opens, the screen also syncs the offerings and rebuilds its data, which drops a
        // package chosen before; the choice waits until the server has had no request for a moment.
        var requests = -1
        var since = 0L
        waitFor("the screen's sync done") {
            if (server.log.size != requests) { requests = server.log.size; since = System.currentTimeMillis() }
            System.currentTimeMillis() - since > 500
        }

        // The picker lists the offerings; the chosen one is shown on the screen once the sheet closes.
        click(change)
        waitFor("the offering in the picker") { shows("399", substring = true) }
        click("399", substring = true)
        waitFor("the chosen package") { shows("399", substring = true) && !shows("Drag handle") }

        // Buy checks the package for conflicts against the server's offering, then the order
        // summary shows what the server offers under the chosen package.
        compose.onAllNodes(hasText("Buy", substring = true), useUnmergedTree = true).onFirst().performScrollTo().performClick()
        val summary = string(R.string.orderSummaryTitle)
        waitFor("the order summary of the chosen package") { shows(summary) && shows("20 GB") }
        assertTrue(server.log.count { it.startsWith("POST /api/asset/productByCategory -> 200") } >= 2)
    }

    @Test fun aRenewingPackageOffersNoDeactivation() {
        // For this test the main line's data package renews from a payment agreement.
        val renewing = server.state.offerings.first { it.id == "DATA1R" }
        val products = server.state.customer.lines.first().products
        val data = products.filter { it.offering.category == "DATA" }
        products.removeAll(data)
        products.add(0, stubs.ActiveProduct(renewing, renewing.usage.map { it.copy() }))
        try {
            signInAndSeeTheCredit()
            scrollToAndClick(renewing.name)
            waitFor("the data screen with its package") { shows(string(R.string.data_screen_change_package_bottom_sheet_title)) && shows("1 GB") }
            assertTrue(!shows(string(R.string.deactivate)))
        } finally {
            products.removeAt(0)
            products.addAll(0, data)
        }
    }

    /**
     * In a bundle, the counter that is the only one of its category is that category's first: a tap
     * on it opens roaming.
     */
    @Test fun aCategorysOnlyCounterOpensRoaming() {
        val bundle = stubs.Offering("CALLSMS", "Calls and texts", "VOICE", 149.0, listOf(stubs.Usage("VOICE", "ON_NET_MIN", 6000, 6000), stubs.Usage("SMS", "ON_NET_SMS", 100, 100)))
        val products = server.state.customer.lines.first().products
        products.add(stubs.ActiveProduct(bundle, bundle.usage))
        try {
            signInAndSeeTheCredit()
            scrollToAndClick("100 SMS")
            waitFor("the roaming screen") { shows(string(R.string.melbeLiaTitle)) }
        } finally {
            products.removeAt(products.lastIndex)
        }
    }

    /** The server counts calls in seconds; a package card shows them in whole minutes. */
    @Test fun callsAreShownInMinutes() {
        val unit = usage.UsageType.VOICE.usageUnit(4200, false)
        assertEquals(70L, unit.amount)
    }

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Scrolls the first scrollable list on screen to [text] and taps it. */
    private fun scrollToAndClick(text: String) {
        waitFor("a list holding $text") {
            runCatching {
                compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))
            }.isSuccess
        }
        click(text)
    }
}
