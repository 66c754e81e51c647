/*
 * Tests push messaging on the app's own object graph. The first test builds the messaging service
 * and hands it a data message, then reads the posted notification and its tap intent from the
 * shadow NotificationManager. The second stores a signed-in session, gives the token holder a push
 * token and runs the register case, then looks at what the server recorded. One server is started
 * for the whole class, on the port the app's settings name.
 */
package app.kaktus.mobil.android.tools.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.kaktus.mobil.android.App
import app.kaktus.mobil.android.MainActivity
import app.kaktus.mobil.android.R
import authstore.AuthenticationStore
import base.BaseModule
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pushtoken.RegisterPushTokenCase
import stubs.Session
import stubs.StubServer
import java.time.Instant

/** Push messaging as the device drives it: a data message becomes a notification, the token reaches the server. */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class PushMessagingTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test fun dataMessageShowsANotificationThatOpensItsLink() {
        // setupService builds the service and runs its onCreate, as the system would before it
        // delivers a message.
        val service = Robolectric.setupService(KaktusMobilFirebaseMessagingService::class.java)
        val data = Bundle().apply {
            putString("message", "Your data package is active")
            putString("url-payload", "app://mobile.example/bundles")
        }

        // The message carries only data, so the title and tap target come from the service's own
        // handling.
        service.onMessageReceived(RemoteMessage(data))

        // single() fails when no notification or more than one was posted.
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(context.getString(R.string.attention_warning), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your data package is active", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the Intent the PendingIntent fires when the notification is tapped.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals(Uri.parse("app://mobile.example/bundles"), tap.data)
        // The flags are compared in full, so any extra flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, tap.flags)
    }

    @Test fun pushTokenIsRegisteredForTheSignedInCustomer() = runBlocking {
        val koin = GlobalContext.get()
        // A signed-in session, stored as sign-in stores it, with an access token the server issued.
        server!!.state.accessTokens["at-push"] = Session("C-MAIN", "device", Instant.now().plusSeconds(600))
        koin.get<AuthenticationStore>().saveTokens("at-push", "rt-push", "C-MAIN", 600)
        // The token as the messaging library's answer hands it to the holder (MessagingDefinitions).
        koin.get<BaseModule>().onTokenGetCallback("push-token-1")

        koin.get<RegisterPushTokenCase>().registerToken()

        // Registered for the customer's lines, by their numbers: the signed-in one and the
        // lines linked to it.
        val registered = server!!.state.pushRegistrations["push-token-1"].orEmpty()
        // containsAll lets the server record more numbers than the customer's lines without
        // failing.
        assertTrue("registered for $registered", registered.containsAll(server!!.state.customer.lines.map { it.msisdn }))
    }

    companion object {
        /**
         * JUnit needs the class-level setup to be static, so the server sits in the companion and
         * is null until it starts.
         */
        private var server: StubServer? = null

        /** The settings (res/values/network.xml) point the app at this port. */
        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer(app.kaktus.mobil.android.SignedInAppTest.settingsPort()).start()
        }

        @AfterClass @JvmStatic fun stopServer() {
            server?.close()
        }
    }
}
