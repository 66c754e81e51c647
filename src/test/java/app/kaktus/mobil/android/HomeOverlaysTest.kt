/*
 * Drives four flows that start on the signed-in dashboard: sending credit, the inbox badge, the
 * card top-up and the personalisation. Each flow uses taps on the Compose tree and checks the
 * results against the server's state and log. Every test first calls signInAndSeeTheCredit, then
 * waits with waitFor for each screen before it acts, because a tap lands on whatever is composed
 * at that moment. Nodes are found by text, content description or actions rather than by tags. So
 * the private helpers pick buttons by their click action, text fields by their set-text action in
 * screen order, and header icons by their position on screen.
 */
package app.kaktus.mobil.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.persistence.lastseen.LastSeenNotificationPersistence
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import stubs.Notification

/**
 * The dashboard's own screens and sheets, each reached from the dashboard by
 * taps, against the stand-in server.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class HomeOverlaysTest : SignedInAppTest() {

    /**
     * The credit box's first button opens send credit; an amount above the sendable credit is
     * refused on screen and nothing is sent, then a good amount goes to the server, which moves it
     * from this line to the receiving one (sent in its national form), and the screen says so.
     */
    @Test fun sendCreditRefusesTooMuchThenSends() {
        signInAndSeeTheCredit()
        // The account must have at least two lines: the first sends and the second receives. Both
        // are read from the server's state, so their credit changes as soon as the server moves
        // money.
        val (line, receiving) = server.state.customer.lines
        val before = line.plainCredit()
        val receivingBefore = receiving.plainCredit()
        clickButton(string(R.string.primaryActionLabel))
        val send = string(R.string.send_credit_topup_title)
        // The title and at least two text fields must be composed before typing, because field(0)
        // and field(1) index the fields in screen order: the receiving number, then the amount.
        waitFor("the send credit screen") { shows(send) && fields() >= 2 }

        field(0).performTextReplacement("420600000002")
        // 10000 is meant to exceed the line's sendable credit; the refusal and the unchanged
        // server credit below depend on that.
        field(1).performTextReplacement("10000")
        clickButton(send)
        val refused = string(R.string.insufficientBalanceText)
        waitFor("the refusal $refused") { shows(refused, substring = true) }
        // The credit is a Double, so it is compared with a 0.001 tolerance; an unchanged value
        // shows that no request moved money.
        assertEquals(before, line.plainCredit(), 0.001)

        field(1).performTextReplacement("100")
        clickButton(send)
        // The typed number 420600000002 appears in the message as 600000002, without its first
        // three digits. Only a substring is matched, so the amount and the wording around it do
        // not matter.
        waitFor("the success message") { shows(" was sent to 600000002", substring = true) }
        assertEquals(before - 100, line.plainCredit(), 0.001)
        assertEquals(receivingBefore + 100, receiving.plainCredit(), 0.001)

        // The screen's current credit (the part that is not bonus) is loaded again.
        val sendable = string(R.string.due_amount_format, (line.plainCredit() - line.credit["CREDIT_BONUS"]!!).toInt().toString())
        waitFor("the current credit reloaded: $sendable") { shows(sendable) }
    }

    /**
     * The inbox has a message never seen, so the bell carries its badge; opening the inbox
     * stores the newest as seen and the badge goes; a newer message brings it back on a refresh.
     */
    @Test fun unseenBadgeFollowsTheInbox() {
        signInAndSeeTheCredit()
        val badge = string(R.string.dashboard_unseen_notifications)
        // The badge is looked for in the unmerged tree, because the bell's button merges its
        // children's semantics and would hide the badge's description.
        waitFor("the unseen badge") { hasBadge(badge) }

        // The badge sits on the bell; the tap reaches the bell's button.
        compose.onNode(hasContentDescription(badge), useUnmergedTree = true).performClick()
        // The first notification in the server's list is expected at the top of the inbox.
        val message = server.state.notifications.first().title
        waitFor("the inbox with $message") { shows(message) }
        // The inbox stores the newest as seen after it has drawn the list; back cancels that.
        val seen = GlobalContext.get().get<LastSeenNotificationPersistence>()
        // The persistence is taken from Koin, and on each poll the first value of its flow is read
        // with runBlocking. Back is pressed only once it reports nothing unseen.
        waitFor("the newest stored as seen") { !runBlocking { seen.hasUnseenNotifications().first() } }
        clickTopLeftArrow()
        // Both conditions together show that the inbox has closed and the dashboard redrew without
        // the badge.
        waitFor("the badge gone once the inbox was seen") { !shows(message) && !hasBadge(badge) }

        // A newer message comes in; pulling the dashboard down finds it unseen.
        server.state.notifications += Notification("N2", null, "Bonus", "A bonus for you.", null, Instant.now())
        pullDown()
        waitFor("the badge back for the newer message") { hasBadge(badge) }
    }

    /**
     * The offer card's button opens the card top-up; an amount of one's own and the save-card
     * flag go to the server with the top-up; back from the payment page as paid, the screen says so.
     */
    @Test fun cardTopUpSendsOwnAmountAndShowsThePaidReturn() {
        signInAndSeeTheCredit()
        val topUp = string(R.string.rechargeBenefitOfferButton)
        // The button may sit below the fold, so the first scrollable container is scrolled until a
        // node with that text is composed and in view.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(topUp))
        clickButton(topUp)
        val pay = string(R.string.credit_top_up_top_up_now)
        waitFor("the top-up screen") { shows(pay) && fields() >= 2 }

        field(0).performTextReplacement("420600000001")
        field(1).performTextReplacement("150")
        // The first toggleable node is taken as the save-card flag; after this single tap the
        // server is expected to receive isOCP as "true".
        compose.onAllNodes(isToggleable()).onFirst().performScrollTo().performClick()
        // The title carries the same text as the button, so only nodes with a click action are
        // matched, and the button is scrolled into view before the tap.
        compose.onAllNodes(hasText(pay) and hasClickAction()).onFirst().performScrollTo().performClick()
        waitFor("the top-up at the server") { server.state.topUps.isNotEmpty() }
        // The latest recorded top-up is read as a JSON object. amount is compared as a number, so
        // "150" and "150.0" both pass, while isOCP is compared as its raw text.
        val sent = server.state.topUps.last()
        assertEquals(150.0, sent["amount"]!!.jsonPrimitive.content.toDouble(), 0.001)
        assertEquals("true", sent["isOCP"]!!.jsonPrimitive.content)

        // The payment page sends the app back through its return link.
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("https://kaktus.example/twisttopup?status=PAID"))
        compose.runOnUiThread {
            // onNewIntent is protected in Activity, so it is reached through reflection. It is
            // called on the UI thread as if the system had delivered the return link, which
            // carries status PAID in its query, to the running activity.
            Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
                .apply { isAccessible = true }.invoke(compose.activity, back)
        }
        val paid = string(R.string.topup_paid_message)
        waitFor("the paid status") { shows(paid) }
    }

    /**
     * The header's settings button opens the personalisation; the "Show roaming data" box turns
     * off, Save closes the screen, and the choice is there when it opens again.
     */
    @Test fun personalisationStoresTheRoamingChoice() {
        signInAndSeeTheCredit()
        clickHeaderSettings()
        val box = string(R.string.settings_personalize_show_data_roaming)
        val title = string(R.string.settings_personalize_tools)
        waitFor("the personalisation") { shows(title) }
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(box))
        // Once the list is scrolled to the box, the first toggleable node is the box, and one tap
        // turns it from on to off.
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        // isOff matches a toggleable node whose state is off, so a non-empty result shows the tap
        // took effect before Save.
        waitFor("the box off") { compose.onAllNodes(isToggleable() and isOff()).fetchSemanticsNodes().isNotEmpty() }
        click(string(R.string.save))
        // The box's label disappearing means the screen closed after Save.
        waitFor("the dashboard again") { !shows(box) }

        clickHeaderSettings()
        waitFor("the personalisation again") { shows(title) }
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(box))
        // On reopening, the box must already be off, read from what Save stored.
        waitFor("the stored choice") { compose.onAllNodes(isToggleable() and isOff()).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Looks in the unmerged tree for the badge's content description; the result is false while
     * the badge is not composed.
     */
    private fun hasBadge(badge: String) =
        compose.onAllNodes(hasContentDescription(badge), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Counts every node that accepts text input; the tests use it to wait until a form's fields
     * are composed.
     */
    private fun fields() = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size

    /**
     * Indexes the text fields in the order onAllNodes returns them, which the tests take as top to
     * bottom. An index past the last field fails only when the node is used.
     */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    /** Taps the control that carries [text] (a title with the same text is not one). */
    private fun clickButton(text: String) {
        // Only the first match is tapped; if no node both carries the text and is clickable,
        // onFirst fails the test.
        compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()
    }

    /** The controls with no text of their own in the top bar or header, left to right. */
    private fun topIcons(): List<SemanticsNode> = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        .filter { it.boundsInRoot.top < 120f && it.config.getOrNull(SemanticsProperties.Text) == null }
        .sortedBy { it.boundsInRoot.left }

    /**
     * A fetched SemanticsNode is a snapshot, so the click goes through a matcher on its id, which
     * finds the same live node again. It fails if that node was removed in the meantime.
     */
    private fun clickNode(node: SemanticsNode) =
        compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()

    /** The back arrow at the top left of a screen. */
    private fun clickTopLeftArrow() = clickNode(topIcons().first())

    /** The header's settings button: the icon left of the bell. */
    private fun clickHeaderSettings() {
        // topIcons keeps the text-less controls whose top lies above 120 px and sorts them by left
        // edge. The last one is taken as the bell and the one before it as settings, so with three
        // icons index 1 is tapped. With fewer than two icons this throws.
        val icons = topIcons()
        clickNode(icons[icons.size - 2])
    }
}
