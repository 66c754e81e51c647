/*
 * A Robolectric UI test built on SignedInAppTest. It signs in, scrolls to the data tile and opens
 * it, changes the server's usage, then drives pull-to-refresh and the tooltip through Compose
 * semantics. waitFor polls until each expected state appears.
 */
package app.kaktus.mobil.android

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Controls that the built screens gained from the compiled-form screens kept out of the build
 * (app/product/card): the data screen's pull to refresh and its tooltip.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class CompiledScreens2Test : SignedInAppTest() {

    @Test fun dataScreenReloadsOnAPullAndExplainsItsUnits() {
        signInAndSeeTheCredit()
        waitFor("the data tile") {
            // performScrollToNode throws while no scrollable holds the tile yet. runCatching turns
            // each such try into false, so waitFor tries again.
            runCatching {
                compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Data 5 GB"))
            }.isSuccess
        }
        click("Data 5 GB")
        val change = string(R.string.data_screen_change_package_bottom_sheet_title)
        waitFor("the data screen with its package") { shows(change) && shows("3 GB") }

        // The server's package has 2 GB left now; a pull down the screen loads it with a forced sync.
        server.state.customer.lines.first().products.first().usage.forEach { it.remaining = 2L shl 30 }
        // The swipe starts at the centre of the change title and moves 1200 px down over 600 ms.
        // Before it, the screen still shows 3 GB, since only the server changed, to 2 × 2^30 per
        // unit.
        compose.onNodeWithText(change).performTouchInput { swipeDown(startY = centerY, endY = centerY + 1200f, durationMillis = 600) }
        waitFor("the package as the server has it now") { shows("2 GB") && !shows("3 GB") }

        // The question icon beside the offering's title shows what the units are.
        compose.onNodeWithTag("dataTooltip", useUnmergedTree = true).performClick()
        waitFor("the tooltip") { shows(string(R.string.tooltipMessage)) }
    }
}
