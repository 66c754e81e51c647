/*
 * Drives a PinManager through login, backgrounding and session expiry under Robolectric, then
 * checks whether PIN entry is locked and whether the logged session is kept. Each test builds a
 * logged-in manager with loggedIn. Robolectric's clock is moved between touchIdle and touchActive,
 * so the manager sees how long the app stayed in the background.
 */
package cz.valsaro.core.core

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PinManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("pin", Context.MODE_PRIVATE)
    private val session = SessionId.fromLegacy("420601000000")

    /**
     * Leaves the manager with a password, unlocked, foreground and logged into the session, which
     * is the state every test starts from.
     */
    private fun loggedIn(permanent: Boolean) = PinManager(context, prefs).apply {
        setPassword("1234")
        unlockPin()
        setPermanentLogin(permanent)
        switchSession(session)
        touchActive("dashboard")
    }

    @Test
    fun backgroundLongerThanLockValidityAsksForPinAndEndsSession() {
        val pinManager = loggedIn(permanent = false)

        pinManager.touchIdle("dashboard")
        // lockValidity is read here in milliseconds, so one millisecond past it is the shortest
        // background that must lock and drop the session.
        ShadowSystemClock.advanceBy(Duration.ofMillis(pinManager.lockValidity + 1))
        pinManager.touchActive("dashboard")

        assertTrue(pinManager.isEnterLocked)
        assertNull(pinManager.lastLoggedSessionId)
    }

    @Test
    fun permanentLoginKeepsSessionAfterExpiry() {
        val pinManager = loggedIn(permanent = true)

        // With permanent login, expiry locks PIN entry but keeps the session id.
        pinManager.doSessionExpire()

        assertTrue(pinManager.isEnterLocked)
        assertEquals(session, pinManager.lastLoggedSessionId)
    }

    @Test
    fun shortBackgroundKeepsPinUnlocked() {
        val pinManager = loggedIn(permanent = false)

        pinManager.touchIdle("dashboard")
        // This holds only while ten seconds stays within lockValidity.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        pinManager.touchActive("dashboard")

        assertFalse(pinManager.isEnterLocked)
        assertTrue(pinManager.isAppForeground)
    }
}
