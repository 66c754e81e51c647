/*
 * A Robolectric UI test that seeds a message on the server, signs in and opens the inbox from the
 * unseen badge. It then adds a second message, pulls to refresh and compares node tops to check
 * the section order.
 */
package app.kaktus.mobil.android

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.Instant
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.Notification

/**
 * What the compiled-form screen files out of the build draw, drawn by the built screens: the
 * inbox's sections and pull to refresh.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class CompiledScreensTest : SignedInAppTest() {

    /**
     * The top edge, in root coordinates, of the first node with this text in the unmerged tree; a
     * smaller value means higher on screen.
     */
    private fun top(text: String) =
        compose.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().fetchSemanticsNode().boundsInRoot.top

    /**
     * The inbox opened from the bell; pulled down, it loads a newer message from the server,
     * shown under "New", while the one seen at the first opening moves under "Earlier".
     */
    @Test fun inboxPullsNewerMessageIntoItsNewSection() {
        // A message newer than any an earlier test of this run may have stored as seen.
        server.state.notifications += Notification("N0", null, "Roaming news", "Cheaper calls abroad.", null, Instant.now())
        signInAndSeeTheCredit()
        val badge = string(R.string.dashboard_unseen_notifications)
        // The badge is matched by content description in the unmerged tree, and waitFor polls
        // until at least one node has it before the click.
        waitFor("the unseen badge") { compose.onAllNodes(hasContentDescription(badge), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasContentDescription(badge), useUnmergedTree = true).performClick()
        val old = "Roaming news"
        val new = string(R.string.firstSectionTitle)
        val earlier = string(R.string.secondSectionTitle)
        waitFor("$old under $new") { shows(old) && shows(new) }

        server.state.notifications += Notification("N2", null, "Bonus", "A bonus for you.", null, Instant.now())
        // Swipes on the scrollable that contains the first message, which is the inbox list.
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText(old))).performTouchInput { swipeDown() }
        waitFor("the newer message and both sections") { shows("Bonus") && shows(earlier) }
        // Top to bottom, the order must be the New title, Bonus, then the Earlier title. uiTree()
        // is the failure message, shown only when the check fails.
        assertTrue(uiTree(), top(new) < top("Bonus") && top("Bonus") < top(earlier))
        // The small test screen may hold the earlier message below its edge.
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText(earlier))).performScrollToNode(hasText(old))
        // After the scroll, the Earlier title must sit above the first message, which places that
        // message in its section.
        assertTrue(uiTree(), top(earlier) < top(old))
    }
}
