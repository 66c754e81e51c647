/*
 * Runs the app's start-up and session gates end to end, with a rule that prepares each test by its
 * method name before the app starts and resets the shared state afterwards. Koin's objects and the
 * server outlive each test, so freshInstall empties the stored session, the cache and the
 * preferences on both sides of every test. The helpers chain into the lock flow: sign in and
 * accept the biometric offer, destroy the activity and launch it again on the lock, then answer
 * Robolectric's biometric prompt. The outage and version tests only wait for their screen, because
 * the rule already set up the server or Remote Config before launch.
 */
package app.kaktus.mobil.android

import android.content.Context
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import inmemorycache.InMemoryCacheManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext
import store.StoreContext
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * The session's gates as a user meets them: the offer to unlock with biometrics after sign-in,
 * the lock at the next start with its unlock, refused refresh and sign-out, onboarding when the
 * app consent is missing, the maintenance screen for an outage and the force update for an
 * app older than the configured minimum.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class SessionJobsTest : SignedInAppTest() {

    /**
     * What stands before the app starts: a device with enrolled biometrics, and for the start-up
     * gates the server's planned outage or the minimum version published in Remote Config.
     */
    @get:Rule(order = 0) val beforeStart = object : TestWatcher() {
        // order = 0 makes this rule the outermost, so starting runs before any rule with a higher
        // order, including the one that starts the app, and finished runs after them.
        override fun starting(description: Description) {
            // Clearing first keeps a session left by an earlier test from putting this start on
            // the lock.
            freshInstall()
            Shadow.extract<ShadowBiometricManager>(ApplicationProvider.getApplicationContext<Context>().getSystemService(BiometricManager::class.java))
                .setCanAuthenticate(true)
            // The set-up is keyed by the test's method name, so a renamed test no longer gets its
            // preparation.
            when (description.methodName) {
                "aPlannedOutageShowsTheMaintenanceScreenAtStart" -> {
                    // An outage that has ended stays listed before it.
                    server.state.outageMessages += outage("Ended works", from.minus(3, ChronoUnit.HOURS), from.minus(2, ChronoUnit.HOURS))
                    // The default window runs from an hour ago to two hours ahead (from plus 3
                    // hours), so this outage is already running at start.
                    server.state.outageMessages += outage("Planned works")
                }
                "anAppOlderThanTheMinimumShowsTheForceUpdate" -> {
                    // A minimum of 99.0 sits above the app's version, so the start has to reach
                    // the force update.
                    FirebaseRemoteConfig.published["appconfig"] = """{"min_version_android":"99.0"}"""
                    // What the app's start fetches and activates (RemoteConfigManager is built once
                    // per test process).
                    FirebaseRemoteConfig.getInstance().fetchAndActivate()
                }
            }
        }

        override fun finished(description: Description) {
            // Undoes what the tests and starting changed: no outage, the app consent given again,
            // an empty Remote Config.
            server.state.outage = null
            server.state.outageMessages.clear()
            server.state.customer.consents["APP"] = true
            FirebaseRemoteConfig.published.clear()
            // Fetching after the clear activates the empty values, so later tests no longer see
            // the raised minimum.
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
            freshInstall()
        }
    }

    /**
     * The app's objects live as long as the test process (App starts Koin once), so each test
     * starts, and leaves, with what a new install has: no stored session, nothing cached, no preferences.
     */
    private fun freshInstall() = runBlocking {
        // getOrNull returns null while Koin has not started yet, so a call before the app's first
        // start does nothing instead of failing.
        GlobalContext.getOrNull()?.run {
            get<StoreContext>().clearAll()
            get<InMemoryCacheManager>().clearAll()
            // edit suspends until the cleared preferences are written, which is why the whole
            // function runs inside runBlocking.
            get<DataStore<Preferences>>().edit { it.clear() }
        }
    }

    /**
     * Truncated to whole minutes; from is about an hour ago and to two hours after now, so an
     * outage with these bounds is running while the tests run.
     */
    private val from: Instant = Instant.now().minus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.MINUTES)
    private val to: Instant = from.plus(3, ChronoUnit.HOURS)

    /**
     * Uses the same message for both languages, so the screen text does not depend on the locale
     * the test runs in.
     */
    private fun outage(message: String, from: Instant = this.from, to: Instant = this.to): JsonObject = buildJsonObject {
        put("from", from.toString()); put("to", to.toString()); put("type", "OUTAGE")
        put("messageCZ", message); put("messageEN", message)
    }

    /** The window as the maintenance screen writes it. */
    private fun window(): String {
        // Uses the system zone and the default locale's SHORT style; if the screen formats the
        // window any other way, the wait on window() never ends.
        val format = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).withZone(ZoneId.systemDefault())
        return "${format.format(from)} – ${format.format(to)}"
    }

    /** After sign-in the offer opens; "Turn on" keeps the session for biometric unlock. */
    private fun signInAndTurnOnBiometricUnlock() {
        // answerBiometricOffer = false leaves the offer open, so this helper can accept it itself.
        signInAndSeeTheCredit(answerBiometricOffer = false)
        val offer = string(R.string.privarel_title)
        waitFor("the offer $offer") { shows(offer) }
        click(string(R.string.privarel_enable))
        waitFor("the offer closed") { !shows(offer) }
    }

    /**
     * The app, closed and started again with the stored session, opens on the lock. A new
     * process would start with empty caches, so they are emptied here.
     */
    private fun startAgainOnTheLock(): ActivityScenario<MainActivity> {
        // Destroying the activity closes the app, and only the in-memory cache is emptied next, so
        // the stored session survives into the new start.
        compose.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        runBlocking { GlobalContext.get().get<InMemoryCacheManager>().clearAll() }
        // The relaunched activity lives outside the compose rule's scenario, so it is returned for
        // the caller to close with use.
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitFor("the lock") { shows(string(R.string.biometricLockTitle)) }
        return scenario
    }

    /** The user unlocks, and the system prompt accepts their fingerprint. */
    private fun unlockWithBiometrics(scenario: ActivityScenario<MainActivity>) {
        click(string(R.string.biometricLockUnlockBiometric))
        var fragments = ""
        // Polls up to 40 times with 250 ms between tries, about ten seconds in all, because the
        // prompt appears only after the click's work has run.
        for (round in 1..40) {
            compose.waitForIdle()
            if (ShadowBiometricPrompt.getCurrentPrompt() != null) break
            Thread.sleep(250)
        }
        // The fragment class names go into the failure message, to show what was on screen when no
        // prompt came up.
        scenario.onActivity { fragments = it.supportFragmentManager.fragments.joinToString { f -> f.javaClass.name } }
        assertTrue("the system prompt; fragments: $fragments", ShadowBiometricPrompt.getCurrentPrompt() != null)
        // Robolectric's shadow reports a successful authentication to the current prompt.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
    }

    @Test fun biometricUnlockAtTheNextStartAndOnboardingForTheMissingAppConsent() {
        signInAndTurnOnBiometricUnlock()
        // Meanwhile the app consent was withdrawn, so the unlock leads to onboarding.
        server.state.customer.consents["APP"] = false
        startAgainOnTheLock().use { scenario ->
            val refreshes = server.log.count { it.startsWith("POST /api/auth/token -> 200") }
            unlockWithBiometrics(scenario)
            val acceptAll = string(R.string.onboarding_consents_accept_all)
            waitFor("onboarding") { shows(acceptAll) }
            // The stored session was refreshed: the app's token and the widgets' one.
            assertEquals(refreshes + 2, server.log.count { it.startsWith("POST /api/auth/token -> 200") })
            // Every consent card has its title, the app-analysis one too.
            assertTrue(shows(string(R.string.consent_app_analysis_title)))
            // The button sits under the cards: the user scrolls down to it.
            compose.onNode(hasText(acceptAll)).performScrollTo().performClick()
            // toInt drops any fraction of the credit, and the result is matched as a substring on
            // the dashboard.
            val credit = server.state.customer.lines.first().plainCredit().toInt().toString()
            waitFor("the dashboard after onboarding") { !shows(acceptAll) && shows(credit, substring = true) }
            // Accepting all has to give both the app consent and the app-analysis one on the
            // server.
            assertEquals(true, server.state.customer.consents["APP"])
            assertEquals(true, server.state.customer.consents["APP_ANALYSIS"])
        }
    }

    @Test fun signOutOnTheLockEndsTheStoredSession() {
        signInAndTurnOnBiometricUnlock()
        val lock = string(R.string.biometricLockTitle)
        startAgainOnTheLock().use {
            // The lock's outlined action signs out and leaves the lock screen.
            click(string(R.string.biometricLockOutlinedAction))
            waitFor("the sign-in page instead of the lock") { !shows(lock) }
        }
        // The next start opens on the sign-in page, not on the lock.
        ActivityScenario.launch(MainActivity::class.java).use {
            // Only idleness is awaited, not a screen, because what is checked is that the lock
            // never appears.
            compose.waitForIdle()
            assertFalse(shows(lock))
        }
    }

    /**
     * After a logout from the menu and a new sign-in, a forced logout (the server drops the
     * session's tokens, so its refresh is refused) ends the new session too.
     */
    @Test fun aForcedLogoutAfterANewSignInEndsTheSession() {
        // Logging out from the menu first means the forced logout hits a session made by a second
        // sign-in.
        openMenuRow(string(R.string.menu_item_logout))
        signInAndSeeTheCredit()
        // Emptying both token sets makes the server refuse the current access token and its
        // refresh alike.
        server.state.accessTokens.clear()
        server.state.refreshTokens.clear()
        // The menu loads its roaming products: the request is refused, and so is the refresh.
        click(string(R.string.nav_tab_menu))
        signInPage()
    }

    @Test fun anOutageShowsTheMaintenanceScreenWithItsWindow() {
        signInAndSeeTheCredit(answerBiometricOffer = false)
        // "Not now" closes the offer and leaves the dashboard.
        val offer = string(R.string.privarel_title)
        waitFor("the offer $offer") { shows(offer) }
        click(string(R.string.privarel_not_now))
        waitFor("the offer closed") { !shows(offer) }
        // The server goes down for maintenance; the next request answers 503.
        server.state.outage = outage("Back soon")
        click(string(R.string.nav_tab_prepaid))
        // The screen has to show the message and the window from the outage JSON, formatted as
        // window() does.
        waitFor("the maintenance screen") { shows("Back soon") && shows(window()) }
        // At least one request must have been answered with 503 during the outage.
        assertTrue(server.log.any { it.contains("-> 503") })
    }

    @Test fun aPlannedOutageShowsTheMaintenanceScreenAtStart() {
        // No action is needed, because the rule listed the outage before launch and the app reads
        // it during start-up.
        waitFor("the maintenance screen") { shows("Planned works") && shows(window()) }
        // The outage list reaches the app through the general configuration request, which has to
        // have succeeded.
        assertTrue(server.log.any { it.startsWith("POST /api/configuration/general -> 200") })
    }

    @Test fun anAppOlderThanTheMinimumShowsTheForceUpdate() {
        // The force update comes up on its own, and the maintenance screen is not shown alongside
        // it.
        waitFor("the force update") { shows(string(R.string.forceUpdateTitle)) }
        assertFalse(shows(string(R.string.maintenance_title)))
    }
}
