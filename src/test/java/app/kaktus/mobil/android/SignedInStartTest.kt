/*
 * A new user signs in and sees the dashboard and then the account screen, using only the inherited
 * helpers and the server's log and state.
 */
package app.kaktus.mobil.android

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A new user signs in on the sign-in page and lands on the dashboard, which shows the line's
 * credit from the server; then opens the menu tab and My account.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class SignedInStartTest : SignedInAppTest() {

    @Test fun signedInUserSeesTheDashboard() {
        signInAndSeeTheCredit()
        // The app must have exchanged the authorization code for a token and got a 200.
        assertTrue(server.log.any { it.startsWith("POST /api/auth/token -> 200") })
    }

    @Test fun signedInUserSeesTheirAccount() {
        signInAndSeeTheCredit()
        // The menu tab, then My account, with the user's data from the server.
        click(string(R.string.nav_tab_menu))
        val myAccount = string(R.string.myAccountTitle)
        waitFor("the menu item $myAccount") { shows(myAccount) }
        click(myAccount)
        val user = server.state.customer.username
        // The name comes from the server's customer, so seeing it shows the account data was
        // loaded.
        waitFor("the user name $user") { shows(user) }
    }
}
