/*
 * Drives the app's widgets end to end under Robolectric. A WorkManager is rebuilt for each test so
 * the refresh work really runs. Widgets are bound on the home screen the object graph reads, and
 * each is set up through its configuration activity. The test then renders the widget's Glance
 * composition into views and polls the texts until the expected values appear. Widget ids rise
 * across the whole process and are unbound after each test, so no test refreshes another test's
 * widgets. Each test waits for the periodic refresh before any setup starts.
 */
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
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dorsalin.sdk.Dorsalin
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.ActiveProduct

/**
 * The home-screen widgets and the content SDK's start: the user places a widget,
 * sets it up in its configuration activity, the refresh worker runs through WorkManager
 * and the widget draws what the worker stored from the server (small and large).
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class WidgetsTest : SignedInAppTest() {

    /**
     * A WorkManager of this test's app (the device rule then leaves it; one made for an earlier
     * test holds that test's app and database) on a validated network, so that work runs as soon
     * as it is enqueued. Its executors are the default threads: Room refuses the main thread.
     * WorkManager's in-process scheduler runs work only in the app's default process, which it
     * knows by name: Robolectric's process gets the package's name, as on a device.
     */
    @get:Rule(order = -1) val directWork = object : ExternalResource() {
        override fun before() {
            // WorkManager.initialize refuses to run while a default instance is set, so the static
            // instance is cleared by reflection before initialize is called.
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
            // With the delegate cleared, getInstance returns the instance built on the next line
            // and nothing set earlier.
            WorkManagerImpl.setDelegate(null)
            ShadowApplication.setProcessName(app.packageName)
            WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            // The active network gets both INTERNET and VALIDATED, which together make it count as
            // connected, so the refresh work is not held back waiting for a network.
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        }

        /**
         * This test's WorkManager outlives it: its periodic refresh would run in the next test
         * and end that test's widget session (the worker's lock) under its widget setup.
         */
        override fun after() {
            // Blocking on the result makes sure the cancel has finished before the next test's
            // rule clears the instance.
            WorkManager.getInstance(app).cancelAllWork().result.get()
            // The user removes this test's widgets from the home screen; Robolectric has no call
            // for it. Otherwise the next test's first refresh would refresh them.
            val bound = ShadowAppWidgetManager::class.java.getDeclaredField("widgetInfos").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            val widgets = bound.get(shadowOf(AppWidgetManager.getInstance(homeApp))) as MutableMap<Int, Any?>
            // Only ids placed by this test are unbound, so widgets bound in any other way stay.
            widgets.keys.removeAll(placed)
            placed.clear()
        }
    }

    /**
     * A getter rather than a stored value, so every use sees the current test's application.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * The application the app's object graph holds: Koin starts once a process, so under
     * Robolectric it is the first test's. The widget count and the worker's widget list read the
     * home screen through it, and Robolectric keeps a home screen for each application.
     */
    private val homeApp: Application get() = GlobalContext.get().get()
    /**
     * Ids of widgets bound during this test, in the order they were placed.
     */
    private val placed = mutableListOf<Int>()

    @Test fun contentSdkStartsAndTheSmallWidgetShowsTheChosenCredit() {
        // The nanoTime part makes the configuration unique to this run, so a configuration the
        // content SDK kept from an earlier test in the process cannot satisfy the check.
        server.state.contentConfig = """{"c1":"blocks-${System.nanoTime()}","c2":"menu"}"""
        signInAndSeeTheCredit()

        // The content SDK starts with the configuration the server sent encrypted, and knows
        // the customer by the selected line's number.
        val main = server.state.customer.lines[0]
        // Reads both values back out of the JSON: for {"c1":"blocks-5","c2":"menu"} the pair is
        // ("blocks-5", "menu"), compared with the SDK's configuration and its msisdn id.
        val expected = Regex("\"c1\":\"([^\"]+)\",\"c2\":\"([^\"]+)\"").find(server.state.contentConfig)!!.destructured
        waitFor("the content SDK started with ${expected.toList()}") {
            Dorsalin.configuration == expected.component1() to expected.component2() && Dorsalin.customerIds["msisdn"] == main.msisdn
        }

        // On the home screen the user places a small widget; its setup names the main line
        // and lists each line once.
        periodicRefreshRan()
        // The credit changes after the sign-in's refresh has run, so seeing the new amount on the
        // widget shows that the widget's own refresh fetched it.
        main.addCredit(7.0)
        // STARTED takes the app out of the foreground, the way going to the home screen does.
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        val id = placeWidget(SMALL)
        val setup = configure("app.kaktus.mobil.android.activity.SmallWidgetConfigurationActivity", id)
        val creditItem = string(R.string.widget_title_credit_balance)
        waitFor("the item $creditItem") { shows(creditItem) }
        assertEquals("the main line once\n${uiTree()}", 1, countOf(string(R.string.widgets_configuration_credit_array_index)))
        // The second line appears under the last three digits of its number, and it must appear
        // exactly once.
        assertEquals("the second line once\n${uiTree()}", 1, countOf(server.state.customer.lines[1].msisdn.takeLast(3)))
        // Save ends the setup and hands the launcher the configured widget.
        click(creditItem)
        save(setup, id)

        // And j50: the one-time refresh for this widget asks the server; the widget draws the
        // credit the server holds, and when it was updated.
        val drawn = widgetShows(SMALL, id, main.plainCredit().toInt().toString())
        // Matches an hour and minutes such as "9:05" or "14:30".
        assertTrue("an updated-at time in $drawn", drawn.any { Regex("\\d:\\d\\d").containsMatchIn(it) })
    }

    @Test fun largeWidgetShowsTheUsageAndThePeriodicRefreshRedrawsAllWidgets() {
        signInAndSeeTheCredit()
        // Its id is kept so the later wait can tell a newer periodic run apart from this one.
        val firstRefresh = periodicRefreshRan()

        // The user leaves the app for the home screen, places a small widget and leaves its setup,
        // then places a large one and sets it up for the main line.
        val appScreen = compose.activityRule.scenario
        appScreen.moveToState(Lifecycle.State.STARTED)
        // This widget is never set up, so its refresh has no line to read.
        val unset = placeWidget(SMALL)
        val id = placeWidget(LARGE)
        val setup = configure("app.kaktus.mobil.android.activity.BraleTorConfigurationActivity", id)
        val card = string(R.string.common_not_updated)
        // There is one card per line, each showing the not-updated text, so the count equals the
        // number of lines.
        waitFor("the line cards") { countOf(card) == server.state.customer.lines.size }
        click(card)
        save(setup, id)

        // The one-time refresh draws the main line's usage items, e.g. the data left.
        val data = server.state.customer.lines[0].products.first().usage.first()
        // shr 30 turns bytes into whole GiB: 5368709120 becomes 5.
        widgetShows(LARGE, id, "Data", "${data.remaining shr 30}", " GB")

        // Back in the app, the dashboard schedules the periodic refresh, whose first run
        // refreshes every widget: the large one shows the data used meanwhile, the one never set
        // up a readable error.
        data.remaining = 1L shl 30
        appScreen.moveToState(Lifecycle.State.RESUMED)
        // Waits for a periodic run with a different id than the first, which is the work the
        // dashboard scheduled on resume.
        periodicRefreshRan(other = firstRefresh)
        widgetShows(LARGE, id, "Data", "1", " GB")
        widgetShows(SMALL, unset, string(R.string.ERROR_INTERNAL))
    }

    /**
     * Waits until the dashboard's unique periodic refresh has run: its next run is 15 minutes on.
     * A run still due when the user sets up a widget would end the widget session (the worker's
     * lock) under the setup.
     */
    private fun periodicRefreshRan(other: UUID? = null): UUID {
        // Before its first run, a periodic work's next time is about now. Only after a run is it
        // about 15 minutes away, so "more than 10 minutes on" tells that a run has finished.
        var ran: UUID? = null
        waitFor("a periodic refresh other than $other ran, its next run due in 15 minutes") {
            // Assigned inside the poll so the last matching id is there once the wait ends.
            ran = WorkManager.getInstance(app).getWorkInfosForUniqueWork("WidgetRefreshWorker").get().firstOrNull {
                it.id != other && it.state == WorkInfo.State.ENQUEUED && it.periodicityInfo != null &&
                    it.nextScheduleTimeMillis > System.currentTimeMillis() + 600_000
            }?.id
            ran != null
        }
        return ran!!
    }

    /**
     * Matching on substrings of the unmerged tree counts every node whose text contains the value,
     * including nodes inside merged buttons.
     */
    private fun countOf(text: String): Int =
        compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().size

    /** Puts a widget of [receiver] on the home screen as the launcher does: bound, then its first update. */
    private fun placeWidget(receiver: String): Int {
        // nextWidgetId lives in the companion, so ids keep rising across tests in the process (41,
        // 42, ...) and never repeat on the shared home screen.
        val id = nextWidgetId++
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(app, receiver) }
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(id, info)
        // The widget is also bound on the object graph's home screen when that belongs to another
        // application, since the widget count and the worker read it there.
        if (homeApp !== app) shadowOf(AppWidgetManager.getInstance(homeApp)).addBoundWidget(id, info)
        placed += id
        // An explicit update broadcast for just this id, as the launcher sends after binding.
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(ComponentName(app, receiver))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        )
        // Running the main looper's queue makes the receiver handle the broadcast before the id is
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return id
    }

    /** Opens the widget's configuration activity as the launcher does after placing it. */
    private fun configure(activity: String, id: Int): Activity {
        // onActivity runs its block on the main thread before it returns, so setup is set by the
        // time it is read.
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
        // Each poll runs the main looper, so the work posted by the click can finish the activity.
        waitFor("the setup finished") { shadowOf(Looper.getMainLooper()).idle(); setup.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(setup).resultCode)
        // -1 as the default makes a missing extra fail the comparison.
        assertEquals(id, shadowOf(setup).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
    }

    /**
     * Draws the widget as the home screen would (its Glance composition into RemoteViews, applied
     * to views) until it draws [texts] one after another; gives all texts drawn then.
     */
    @OptIn(androidx.glance.ExperimentalGlanceApi::class)
    private fun widgetShows(receiver: String, id: Int, vararg texts: String): List<String> {
        // The receiver is made by its class name just to reach its GlanceAppWidget.
        val widget = (Class.forName(receiver).getDeclaredConstructor().newInstance() as GlanceAppWidgetReceiver).glanceAppWidget
        val glanceId = GlanceAppWidgetManager(app).getGlanceIdBy(id)
        // The composition emits on Default threads while the wait polls, so the last RemoteViews
        // is passed through an atomic reference.
        val latest = AtomicReference<RemoteViews?>()
        // runComposition emits new RemoteViews each time the composition changes, and only the
        // newest is kept.
        val drawing = CoroutineScope(Dispatchers.Default).launch { widget.runComposition(app, glanceId).collect { latest.set(it) } }
        var seen = emptyList<String>()
        try {
            waitFor("the widget $id drawing ${texts.toList()}") {
                // The RemoteViews are inflated into a throwaway FrameLayout parent, and their
                // texts are collected in view order.
                seen = latest.get()?.let { texts(it.apply(app, FrameLayout(app))) }.orEmpty()
                // Joining with "|" needs the texts side by side and in order: "Data","5"," GB"
                // matches "...|Data|5| GB|..." but not texts with something drawn between them.
                seen.joinToString("|").contains(texts.joinToString("|"))
            }
        } catch (e: AssertionError) {
            // On a timeout, the state and period of every refresh work are added to the failure,
            // next to what was drawn.
            val work = WorkManager.getInstance(app).getWorkInfosByTag(WORKER).get().map { "${it.state} ${it.periodicityInfo}" }
            throw AssertionError("widget $id draws $seen; refresh work $work", e)
        } finally {
            // Collection stops whether the wait passed or failed, so no composition goes on into
            // the next test.
            drawing.cancel()
        }
        return seen
    }

    /**
     * Depth first, in child order, so the list follows the layout's order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        const val WORKER = "app.kaktus.mobil.android.workmanager.WidgetRefreshWorker"
        const val SMALL = "app.kaktus.mobil.android.widget.small.SmallWidgetReceiver"
        const val LARGE = "app.kaktus.mobil.android.widget.large.BraleTorReceiver"
        /**
         * Shared by every test in the process; see placeWidget.
         */
        private var nextWidgetId = 41
    }
}
