package app.kaktus.mobil.android

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import base.BaseModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import phone.MsisdnFormatter

/**
 * The menu tab's account part, as a signed-in user runs it: the profile edit seen again on My
 * account and its log out, the password change, the security question, the linked lines and
 * roaming; the menu hub is the way there.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class, qualifiers = "w360dp-h780dp")
class MenuAccountTest : SignedInAppTest() {

    /** The menu's header, then a wrong old password refused and the right one taken. */
    @Test fun passwordIsChangedAfterAWrongOldOneIsRefused() {
        openMyAccount()
        // After the profile edit, My account shows the new name.
        click(string(R.string.myAccountFirstAction))
        waitFor("the profile form") { fields() >= 1 && shows(string(R.string.saveButton)) }
        typeInto(0, "renamed")
        click(string(R.string.saveButton))
        waitFor(string(R.string.profileSavedTitle)) { shows(string(R.string.profileSavedTitle)) }
        assertEquals("renamed", server.state.customer.username)
        click(string(R.string.done))
        waitFor("My account with the new name") { shows("renamed") && shows(string(R.string.myAccountSecondAction)) }

        click(string(R.string.myAccountSecondAction))
        waitFor("the password form") { fields() == 3 }
        val save = compose.onAllNodes(hasText(string(R.string.password_change_save)) and hasClickAction()).onFirst()
        save.assertIsNotEnabled()

        // A new password that breaks the rules leaves Save off; a valid one turns it on.
        typeInto(0, "wrong-old")
        typeInto(1, "short")
        save.assertIsNotEnabled()
        typeInto(1, "Newpass1")
        typeInto(2, "Newpass1")
        waitFor("Save on") { runCatching { save.assertIsEnabled() }.isSuccess }

        // The server refuses the wrong current password: the error shows and the password stays.
        save.performClick()
        val failed = string(R.string.generic_failureDialog_title)
        waitFor("the error $failed") { shows(failed) }
        assertEquals("secret", server.state.customer.password)
        click(string(R.string.ok))
        waitFor("the form again") { !shows(failed) && fields() == 3 }

        typeInto(0, "secret")
        save.performClick()
        val changed = string(R.string.password_changed)
        waitFor(changed) { shows(changed) }
        assertEquals("Newpass1", server.state.customer.password)

        // Back on My account, the security question row opens the question change with the server's questions.
        click(string(R.string.com_base_ok))
        waitFor("My account again") { shows(string(R.string.securityQuestionTitle)) }
        click(string(R.string.securityQuestionTitle))
        waitFor("the question change") { shows(string(R.string.security_question_pick)) }
        assertTrue(server.log.any { it.startsWith("GET /api/accountManagement/listOfSecurityQuestions -> 200") })
    }

    /** The second line is removed, then a line is added with a wrong, then the right code. */
    @Test fun linkedLineIsRemovedAndANewOneAddedWithItsCode() {
        signInAndSeeTheCredit()
        click(string(R.string.nav_tab_menu))
        waitFor("the menu") { shows(string(R.string.menu_item_numbers)) }
        click(string(R.string.menu_item_numbers))
        // The first visit asks about the contacts; the user declines.
        waitFor("the contacts question") { shows(string(R.string.guide_permission_title)) }
        click(string(R.string.privarel_not_now))

        val (main, second) = server.state.customer.lines.map { MsisdnFormatter.format(it.msisdn) }
        // The account's own line is listed once: as often as the linked line's number shows, once
        // both of the list's sources have loaded.
        waitFor("the line $second, and $main as often") { shows(second) && texts(second) == texts(main) }

        click(second)
        val removeButton = hasText(string(R.string.settings_removeUserDialog_ok)) and hasClickAction()
        waitFor("the confirmation") { compose.onAllNodes(removeButton).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(removeButton).onFirst().performClick()
        waitFor("the line removed at the server") { server.state.customer.lines.none { MsisdnFormatter.format(it.msisdn) == second } }
        // The note that it is done repeats the confirmation's texts; its button leads back to the list.
        waitFor("the note") { compose.onAllNodes(removeButton).fetchSemanticsNodes().isNotEmpty() && !shows(string(R.string.DIALOG_CANCEL)) }
        compose.onAllNodes(removeButton).onFirst().performClick()
        waitFor("the list without $second") { shows(string(R.string.addUserButton)) && !shows(second) }

        // A new line, by its number.
        click(string(R.string.addUserButton))
        waitFor("the add form") { shows(string(R.string.link_new_user_tab_msisdn)) }
        click(string(R.string.link_new_user_tab_msisdn))
        val number = "420600000077"
        waitFor("the number field") { fields() >= 1 }
        typeInto(0, number)
        click(string(R.string.link_new_user_button))
        val verify = string(R.string.solneRaSubmit)
        waitFor("the code screen") { shows(verify) && server.state.pendingLinks.isNotEmpty() }

        // A wrong code is refused, and Verify can be tapped again.
        typeInto(0, "000000")
        click(verify)
        val failed = string(R.string.generic_failureDialog_title)
        waitFor("the error $failed") { shows(failed) }
        click(string(R.string.ok))
        waitFor("Verify again") { !shows(failed) && shows(verify) }

        val code = server.state.pendingLinks.values.single().second
        typeInto(0, code)
        click(verify)
        val added = string(R.string.link_new_user_success_title)
        waitFor(added) { shows(added) }
        assertTrue(server.state.customer.lines.any { it.msisdn == number })
        click(string(R.string.link_new_user_success_button))
        val shown = MsisdnFormatter.format(number)
        waitFor("the new line $shown in the list") { shows(shown) }
    }

    /**
     * The roaming switch turns the roaming service on and off at the server and shows its
     * state; the button under the packages opens the roaming package picker, whose packages show their data,
     * and a package picked there goes on to its order summary: paid by credit, a pull on Roaming lists
     * it and the next summary shows the credit left; an order the server refuses shows the error.
     */
    @Test fun roamingIsTurnedOnAndOffAndItsPackagesOpen() {
        signInAndSeeTheCredit()
        click(string(R.string.nav_tab_menu))
        waitFor("the menu") { shows(string(R.string.menu_item_roaming)) }
        click(string(R.string.menu_item_roaming))
        waitFor("the roaming switch and packages") {
            compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() && shows(string(R.string.melbeLiaTitle))
        }
        val switch = compose.onAllNodes(isToggleable()).onFirst()
        switch.assertIsOff()

        val line = server.state.customer.lines.first()
        fun roamingOn() = line.products.any { it.offering.id == "ROAMING" && it.renewing }
        switch.performClick()
        waitFor("roaming on at the server") { roamingOn() }
        waitFor("the switch on") { runCatching { switch.assertIsOn() }.isSuccess }

        // Off stops the service (the stand-in marks it terminated); a second tap does not activate again.
        switch.performClick()
        waitFor("roaming off at the server") { !roamingOn() }
        waitFor("the switch off") { runCatching { switch.assertIsOff() }.isSuccess }

        click(string(R.string.melbeLiaTitle))
        val pkg = server.state.offerings.first { it.category == "ROAMING_PACKAGES" }
        waitFor("the package ${pkg.name}") { shows(pkg.name) && shows("in total", substring = true) }
        // A package picked, Continue goes on to its order summary.
        click(pkg.name)
        click(string(R.string.clearRemovedPackagesActionLabel))
        waitFor("the order summary of the package's 1 GB") { shows(string(R.string.orderSummaryTitle)) && shows("1 GB") }

        // Paid by credit and Done: back on Roaming a pull lists the package, and the next summary
        // shows the credit the server holds.
        click(string(R.string.orderSummaryConfirmButton))
        val done = string(R.string.successDialogButton)
        waitFor("the payment result") { shows(done) }
        assertTrue(line.products.any { it.offering.id == pkg.id })
        val credit = line.plainCredit().toInt().toString()
        click(done)
        waitFor("Roaming again") { !shows(done) && shows(string(R.string.melbeLiaTitle)) && !shows(pkg.name, substring = true) }
        pullDown()
        waitFor("the package bought on Roaming") { shows(pkg.name, substring = true) }
        click(string(R.string.melbeLiaTitle))
        waitFor("the package ${pkg.name} in the picker") { shows("in total", substring = true) }
        click(pkg.name)
        click(string(R.string.clearRemovedPackagesActionLabel))
        waitFor("the next summary with the credit $credit") { shows(string(R.string.orderSummaryTitle)) && shows(credit, substring = true) }

        // The server's credit falls meanwhile: it refuses the order, the summary says so, and the
        // message's button leaves the summary.
        line.credit["CREDIT"] = 100.0
        click(string(R.string.orderSummaryConfirmButton))
        waitFor("the refusal") { shows(string(R.string.generic_failureDialog_title)) }
        click(string(R.string.dialogConfirm))
        waitFor("the summary left for Roaming") { !shows(string(R.string.orderSummaryTitle)) && shows(string(R.string.melbeLiaTitle)) }
        assertEquals(100.0, line.plainCredit(), 0.001)
    }

    /** Log out on My account ends the session as the menu's row does: the push token goes, the sign-in page comes. */
    @Test fun logOutOnMyAccountEndsTheSession() {
        GlobalContext.get().get<BaseModule>().onTokenGetCallback("push-j28")
        openMyAccount()
        waitFor("the push token registered") { server.state.pushRegistrations.containsKey("push-j28") }
        click(string(R.string.myAccountCardButton))
        signInPage()
        assertFalse(server.state.pushRegistrations.containsKey("push-j28"))
    }

    private fun texts(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().size

    private fun openMyAccount() {
        signInAndSeeTheCredit()
        click(string(R.string.nav_tab_menu))
        val myAccount = string(R.string.myAccountTitle)
        waitFor("the menu item $myAccount") { shows(myAccount) }
        // The header names the menu (as its tab does), not a package list.
        assertEquals(2, compose.onAllNodes(hasText(string(R.string.nav_tab_menu)), useUnmergedTree = true).fetchSemanticsNodes().size)
        click(myAccount)
        waitFor("the user name") { shows(server.state.customer.username) }
    }

    private fun fields() = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size

    private fun typeInto(index: Int, text: String) {
        val field = compose.onAllNodes(hasSetTextAction())[index]
        field.performTextClearance()
        field.performTextInput(text)
        compose.waitForIdle()
    }
}
