package app.kaktus.mobil.android

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.runComposition
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dorsalin.sdk.Dorsalin
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.ActiveProduct

/**
 * The content SDK's start (J56) and the home-screen widgets' setup (J52): the user signs in, places
 * a widget, sets it up in its configuration activity and saves.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class WidgetsTest : SignedInAppTest() {

    /**
     * A WorkManager of this test's app (the device rule then leaves it; one made for an earlier
     * test holds that test's app and database) on a validated network, so that work runs as soon
     * as it is enqueued. Its executors are the default threads: Room refuses the main thread.
     */
    @get:Rule(order = -1) val directWork = object : ExternalResource() {
        override fun before() {
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
            WorkManagerImpl.setDelegate(null)
            WorkManager.initialize(app, Configuration.Builder().build())
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        }
    }

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test fun contentSdkStartsAndTheSmallWidgetSetupSaves() {
        server.state.contentConfig = """{"c1":"blocks-${System.nanoTime()}","c2":"menu"}"""
        signInAndSeeTheCredit()

        // J56: the content SDK starts with the configuration the server sent encrypted, and knows
        // the customer by the selected line's number.
        val main = server.state.customer.lines[0]
        val expected = Regex("\"c1\":\"([^\"]+)\",\"c2\":\"([^\"]+)\"").find(server.state.contentConfig)!!.destructured
        waitFor("the content SDK started with ${expected.toList()}") {
            Dorsalin.configuration == expected.component1() to expected.component2() && Dorsalin.customerIds["msisdn"] == main.msisdn
        }

        // J52: on the home screen the user places a small widget; its setup names the main line
        // and lists each line once.
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        val id = placeWidget(SMALL)
        val setup = configure("app.kaktus.mobil.android.activity.SmallWidgetConfigurationActivity", id)
        val creditItem = string(R.string.widget_title_credit_balance)
        waitFor("the item $creditItem") { shows(creditItem) }
        assertEquals("the main line once\n${uiTree()}", 1, countOf(string(R.string.widgets_configuration_credit_array_index)))
        assertEquals("the second line once\n${uiTree()}", 1, countOf(server.state.customer.lines[1].msisdn.takeLast(3)))
        // Save ends the setup and hands the launcher the configured widget.
        click(creditItem)
        save(setup, id)
    }

    private fun countOf(text: String): Int =
        compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().size

    /** Puts a widget of [receiver] on the home screen as the launcher does: bound, then its first update. */
    private fun placeWidget(receiver: String): Int {
        val id = nextWidgetId++
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(app, receiver) }
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(id, info)
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(ComponentName(app, receiver))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        )
        shadowOf(Looper.getMainLooper()).idle()
        return id
    }

    /** Opens the widget's configuration activity as the launcher does after placing it. */
    private fun configure(activity: String, id: Int): Activity {
        var setup: Activity? = null
        ActivityScenario.launch<Activity>(
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(app, activity)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        ).onActivity { setup = it }
        return setup!!
    }

    /** Taps Save; the setup ends and tells the launcher the widget [setup] was set up. */
    private fun save(setup: Activity, id: Int) {
        val save = string(R.string.widgetConfigButton)
        waitFor("the button $save") { shows(save) }
        click(save)
        waitFor("the setup finished") { shadowOf(Looper.getMainLooper()).idle(); setup.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(setup).resultCode)
        assertEquals(id, shadowOf(setup).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
    }

    companion object {
        const val SMALL = "app.kaktus.mobil.android.widget.small.SmallWidgetReceiver"
        const val LARGE = "app.kaktus.mobil.android.widget.large.BraleTorReceiver"
        private var nextWidgetId = 41
    }
}
