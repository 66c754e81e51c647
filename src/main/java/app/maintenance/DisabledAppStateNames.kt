/*
 * Gives the disabled-app state builder its names for the configuration, platform, version, service
 * status, outage and maintenance text sources, mostly as one-line forwards. Remote configuration
 * comes as a flow that starts with the current value. The general configuration becomes a one-shot
 * flow that turns any failure into the default response. Timestamps become epoch milliseconds, and
 * DateTimeFormatter returns an ISO-8601 string.
 */
package app.maintenance

import app.integration.RemoteConfigManager
import app.kaktus.mobil.android.R
import app.kaktus.mobil.auth.model.ServiceStatus
import app.kaktus.mobil.network.rest.dto.common.OutageMessageDto
import app.kaktus.mobil.network.rest.dto.response.GeneralConfigResponseDto
import app.kaktus.store.ConfigHolder
import app.kaktus.store.GeneralConfigStore
import app.platform.AppConfig
import app.platform.AppInfoSource
import app.platform.BaseConfigSource
import kotlinx.datetime.Instant
import app.time.Instant2Format
import authstore.ServiceStatusStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import resources.StringResource

// Names DisabledAppStateBuilder reads the maintenance use case, its stores and the configuration by.

/** The builder's owner: the use case that observes whether the app is disabled. */
typealias ObserveDisabledAppStateUseCase = ObserveMaintenanceStateUseCase

/**
 * Returns the holder itself, so code reading source works on the same object.
 */
internal val ConfigHolder.source: ConfigHolder get() = this

/**
 * The remote configuration now, then each one Remote Config publishes after a change
 * ([RemoteConfigManager.configState]).
 */
internal fun BaseConfigSource.flow(): Flow<AppConfig> {
    val configSource = this
    return flow {
        emit(configSource.appConfig)
        // Only a RemoteConfigManager adds later values, and nulls from configState are dropped.
        // Any other source emits its current config once and completes.
        if (configSource is RemoteConfigManager) emitAll(configSource.configState.filterNotNull())
    }
}

/** Platform A is Android, B is iOS; this app runs on A. */
object Telemetry {
    enum class Platform { A, B }
}

/**
 * A constant, so every reader sees platform A.
 */
internal val currentPlatform: Telemetry.Platform = Telemetry.Platform.A

internal val AppConfig.versionA: String get() = minVersionAndroid
internal val AppConfig.versionB: String get() = minVersionIos
/**
 * Start and end stay as raw nullable strings; nothing here parses them.
 */
internal val AppConfig.maintenanceStart: String? get() = startDate
internal val AppConfig.maintenanceEnd: String? get() = endDate

internal fun AppInfoSource.appVersion(): String = appVersion

internal fun ServiceStatusStore.statusFlow(): Flow<ServiceStatus> = statusFlow

/**
 * The general configuration from the server (`configuration/general`), with its planned outages.
 * While the service answers 503 the request fails; the outage then comes from the service status,
 * so the configuration counts as holding none.
 */
internal fun GeneralConfigStore.configFlow(): Flow<GeneralConfigResponseDto> =
    flow { emit(getConfig()) }.catch { emit(GeneralConfigResponseDto.DEFAULT) }

/** The configured outages under the name the builder reads. */
internal val GeneralConfigResponseDto.outages get() = outageMessages

/**
 * The Czech text is read from the messageCZ field.
 */
internal val OutageMessageDto.messageCS: String get() = messageCZ

/**
 * Milliseconds since the Unix epoch, as returned by kotlinx-datetime.
 */
internal fun Instant.toEpochMillis(): Long = toEpochMilliseconds()

/** The default maintenance texts. */
@Suppress("ClassName")
internal object res {
    object string {
        val maintenance_title = StringResource(R.string.maintenance_title)
        /**
         * Each entry wraps an Android string resource id in a StringResource.
         */
        val default_maintenance_message = StringResource(R.string.default_maintenance_message)
    }
}

internal object DateTimeFormatter {
    /**
     * The format argument is not read. The result is always kotlinx Instant.toString, an ISO-8601
     * UTC string.
     */
    @Suppress("UNUSED_PARAMETER")
    fun format(instant: Instant, format: Instant2Format): String = instant.toString()
}
