/*
 * Tests ObserveMaintenanceStateUseCase directly with hand-built inputs: a config source carrying
 * only the minimum version, a service status store, a fixed clock and an app reporting 4.0.4.
 * firstState builds a new use case for each case and returns the first value its flow emits. A
 * MaintenanceNone means the update gate applies, a MaintenanceState an outage, and null neither.
 * The account API is a proxy that throws on any call, so a case passes only if the use case never
 * asks for the general configuration while useBffService is false.
 */
package app.kaktus.mobil.android

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.kaktus.mobil.auth.model.ServiceStatus
import app.kaktus.store.ConfigHolder
import app.kaktus.store.GeneralConfigStore
import app.maintenance.ObserveMaintenanceStateUseCase
import app.platform.AppConfig
import app.platform.AppInfoSource
import app.platform.BaseConfigSource
import authstore.ServiceStatusStoreImpl
import fallback.defaults.GeneralConfigProvider
import garviria.AccountApi
import inmemorycache.InMemoryCacheManager
import java.lang.reflect.Proxy
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import maintenance.MaintenanceNone
import maintenance.MaintenanceState
import maintenance.MaintenanceStateBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import text.TextValue

/**
 * The rules the maintenance and force-update gates rest on, through the use case the root
 * observes (app/maintenance/DisabledAppStateBuilder.kt): the minimum version against the app's, and
 * the outage window from the service status.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class SessionRulesTest {

    /**
     * A fixed now keeps every outage window below independent of the real clock.
     */
    private val now = Instant.parse("2026-06-01T10:00:00Z")

    /** What the use case finds first for this remote configuration and service status. */
    private fun firstState(
        minVersion: String = "",
        status: ServiceStatus = ServiceStatus.Available,
    ): MaintenanceStateBase? = runBlocking {
        val config = object : BaseConfigSource() {
            // Only the minimum version is set; every other field is an empty string.
            override val appConfig = AppConfig("", "", "", "", "", "", minVersion, "", "", "")
        }
        // The store holds the status before the use case is built and reads it.
        val statusStore = ServiceStatusStoreImpl().apply { setStatus(status) }
        val api = Proxy.newProxyInstance(AccountApi::class.java.classLoader, arrayOf(AccountApi::class.java)) { _, _, _ ->
            error("the general configuration is not asked for without the BFF service")
        } as AccountApi
        // The clock always returns the fixed now, and the app reports version 4.0.4; every case
        // compares against these two values.
        val useCase = ObserveMaintenanceStateUseCase(
            ConfigHolder(config),
            GeneralConfigStore(api, GeneralConfigProvider(InMemoryCacheManager())),
            statusStore,
            object : Clock { override fun now() = this@SessionRulesTest.now },
            object : AppInfoSource {
                override val appName = "app"
                override val appVersion = "4.0.4"
                override val versionCode = "1"
                override val packageName = "app"
                override val osVersion = "15"
                override val deviceModel = "test"
            },
        )
        // first() takes the first emission and cancels the flow, so each case sees one state only.
        useCase(ObserveMaintenanceStateUseCase.Args(useBffService = false)).first()
    }

    @Test fun anUpdateIsRequiredOnlyWhenTheMinimumVersionIsAboveTheApps() {
        // The app is 4.0.4; parts compare as numbers, and more parts are newer.
        for (newer in listOf("4.0.5", "4.1", "5", "4.0.10", "4.0.4.1")) assertEquals(newer, MaintenanceNone, firstState(newer))
        // All of these give null: an empty minimum, the same version, lower ones such as 4.0 below
        // 4.0.4, and 4.1-beta.
        for (notNewer in listOf("", "4.0.4", "4.0", "3.9.9", "4.0.3.9", "4.1-beta")) assertNull(notNewer, firstState(notNewer))
    }

    @Test fun anOutageShowsOnlyWhileItsWindowLasts() {
        // The arguments go start, end, type, Czech message, English message, as the messageCS and
        // messageEN checks below confirm.
        fun outage(from: Instant?, to: Instant?) =
            ServiceStatus.ServiceUnavailableData(from, to, "OUTAGE", "Odstávka", "Planned works")

        // A window from one hour before now to one hour after, so the state carries that window
        // and both messages unchanged.
        val running = firstState(status = outage(now - 1.hours, now + 1.hours)) as MaintenanceState
        assertEquals(now - 1.hours, running.start)
        assertEquals(now + 1.hours, running.end)
        assertEquals(TextValue("Planned works"), running.messageEN)
        assertEquals(TextValue("Odstávka"), running.messageCS)

        // Not yet begun, already over, without an end, or ending before it starts: nothing to show.
        assertNull(firstState(status = outage(now + 1.hours, now + 2.hours)))
        assertNull(firstState(status = outage(now - 2.hours, now - 1.hours)))
        assertNull(firstState(status = outage(now - 1.hours, null)))
        assertNull(firstState(status = outage(now + 1.hours, now - 1.hours)))

        // A required update wins over an outage.
        assertEquals(MaintenanceNone, firstState("9", outage(now - 1.hours, now + 1.hours)))
    }
}
