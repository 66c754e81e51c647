package app.kaktus.mobil.android

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The menu tab's account part, as a signed-in user runs it: the profile edit seen again on My
 * account (J28), the password change (J30), the security question (J31) and the roaming package
 * picker (J34); the menu hub (J27) is the way there.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class, qualifiers = "w360dp-h780dp")
class MenuAccountTest : SignedInAppTest() {

    /** J27, J28, J30, J31: the menu's header, then a wrong old password refused and the right one taken. */
    @Test fun passwordIsChangedAfterAWrongOldOneIsRefused() {
        openMyAccount()
        // J28: after the profile edit, My account shows the new name.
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

        // J31: back on My account, the security question row opens the question change with the server's questions.
        click(string(R.string.com_base_ok))
        waitFor("My account again") { shows(string(R.string.securityQuestionTitle)) }
        click(string(R.string.securityQuestionTitle))
        waitFor("the question change") { shows(string(R.string.security_question_pick)) }
        assertTrue(server.log.any { it.startsWith("GET /api/accountManagement/listOfSecurityQuestions -> 200") })
    }

    /**
     * J34: the roaming screen's switch shows the line's roaming state; the button under the packages
     * opens the roaming package picker, whose packages show their data.
     */
    @Test fun roamingPackagesOpenFromTheRoamingScreen() {
        signInAndSeeTheCredit()
        click(string(R.string.nav_tab_menu))
        waitFor("the menu") { shows(string(R.string.menu_item_roaming)) }
        click(string(R.string.menu_item_roaming))
        waitFor("the roaming switch and packages") {
            compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() && shows(string(R.string.melbeLiaTitle))
        }
        compose.onAllNodes(isToggleable()).onFirst().assertIsOff()

        click(string(R.string.melbeLiaTitle))
        val pkg = server.state.offerings.first { it.category == "ROAMING_PACKAGES" }
        waitFor("the package ${pkg.name}") { shows(pkg.name) && shows("in total", substring = true) }
        assertTrue(shows(string(R.string.clearRemovedPackagesActionLabel)))
    }

    private fun openMyAccount() {
        signInAndSeeTheCredit()
        click(string(R.string.nav_tab_menu))
        val myAccount = string(R.string.myAccountTitle)
        waitFor("the menu item $myAccount") { shows(myAccount) }
        // J27: the header names the menu (as its tab does), not a package list.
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
