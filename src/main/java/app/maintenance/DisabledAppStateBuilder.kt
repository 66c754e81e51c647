/*
 * Turns three inputs into a stream of maintenance states: a remote config, an outage config (or a
 * fixed default when the BFF service is off) and the live service status. For each combined
 * emission it first compares the installed app version with the configured one. If an update is
 * required it yields MaintenanceNone. Otherwise it builds a window whose start, end, titles and
 * messages each fall back separately from config to the earliest open outage, then to an
 * unavailable status, then to resource defaults. transformLatest then shows the window only while
 * the clock is inside it, and each new upstream value cancels the pending timers.
 */
package app.maintenance

import app.kaktus.mobil.auth.model.ServiceStatus
import app.kaktus.mobil.network.rest.dto.response.GeneralConfigResponseDto
import kotlinx.datetime.Instant
import app.time.Instant2Format
import formattedtext.TextBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import maintenance.MaintenanceNone
import maintenance.MaintenanceState
import maintenance.MaintenanceStateBase

/**
 * Reads the repository, storage, service, telemetry, clock, logger and parseDateTime from owner,
 * and takes params from the caller. build is the only entry point, and the flow it returns does
 * nothing until collected.
 */
private class DisabledAppStateBuilder(
    private val owner: ObserveDisabledAppStateUseCase,
    private val params: ObserveMaintenanceStateUseCase.Args,
) {

    fun build(): Flow<MaintenanceStateBase?> {
        return flow {
            val configFlow = owner.maintenanceRepository.source.config.flow()
            // With useBffService false this input is a single constant value, so only config and
            // status changes can trigger a recomputation.
            val apiConfigFlow = if (!params.useBffService) flowOf(GeneralConfigResponseDto.DEFAULT) else owner.maintenanceStorage.configFlow()

            val statusFlow = owner.bffService.statusFlow()

            // combine emits nothing until each of the three flows has emitted once; after that it
            // recomputes on any change, using the latest value of the other two.
            emitAll(
                combine(
                    configFlow,
                    apiConfigFlow,
                    statusFlow,
                ) { config, apiConfig, status ->
                    val appVersion = owner.telemetry.appVersion()

                    // Chooses the configured minimum version string for the running platform; the
                    // when has no else, so each Telemetry.Platform value needs its own branch.
                    val configVersion: String = when (currentPlatform) {
                        Telemetry.Platform.A -> config.versionA
                        Telemetry.Platform.B -> config.versionB
                    }

                    // The version parts are compared numerically, left to right, and the first
                    // difference decides. For config 2.10 and app 2.9, index 0 is equal and index
                    // 1 has 10 > 9, so the result is true. If all shared parts are equal, a longer
                    // config version wins: 2.1.1 against 2.1 gives true, while 2.1 against 2.1.0
                    // gives false. A non-numeric or empty part throws, is logged, and counts as
                    // false.
                    val updateRequired = kotlin.runCatching {

                        val configVersionParts = configVersion.split(".").map { it.toInt() }
                        val appVersionParts = appVersion.split(".").map { it.toInt() }
                        val bestMatchingVersionsCount = kotlin.math.min(configVersionParts.size, appVersionParts.size)

                        (0 until bestMatchingVersionsCount)
                            .firstNotNullOfOrNull { index ->
                                if (configVersionParts[index] > appVersionParts[index]) {
                                    true
                                } else if (configVersionParts[index] < appVersionParts[index]) {
                                    false
                                } else {
                                    null
                                }
                            }
                            ?: (configVersionParts.size > appVersionParts.size)
                    }.onFailure {
                        owner.logger.e("Failed to parse versions", it, tag = "isUpdateAvailable")
                    }.getOrElse {
                        false
                    }

                    // A required update yields MaintenanceNone and skips the window logic
                    // entirely, so no maintenance window is shown in that case.
                    if (updateRequired) {
                        MaintenanceNone
                    } else {
                        // Picks the earliest outage that has not ended; an outage without a start
                        // sorts first as Instant.DISTANT_PAST.
                        val now = owner.clock.now()
                        // now is read once here, so an outage ending exactly at now still counts
                        // as open, and an outage with no end is always kept.
                        val outageConfig = apiConfig.outages
                            .filter { it.to == null || it.to >= now }
                            .minByOrNull { it.from ?: Instant.DISTANT_PAST }
                        // Any status other than ServiceUnavailableData gives null, so a status can
                        // only supply dates and messages while the service is reported
                        // unavailable.
                        val statusConfig = status.takeIf { it is ServiceStatus.ServiceUnavailableData }
                            as? ServiceStatus.ServiceUnavailableData

                        // start and end resolve independently, so start may come from config while
                        // end comes from an outage or a status. A blank config string counts as
                        // absent.
                        val start = config.maintenanceStart?.takeIf { it.isNotBlank() }
                            ?.let {
                                owner.parseDateTime(it)
                            }
                            ?: outageConfig?.from
                            ?: statusConfig?.from

                        val end = config.maintenanceEnd?.takeIf { it.isNotBlank() }
                            ?.let {
                                owner.parseDateTime(it)
                            }
                            ?: outageConfig?.to
                            ?: statusConfig?.to

                        val titleCS = config.titleCs?.takeIf { it.isNotBlank() }?.let {
                            // Titles come only from config or the default resource; outages and
                            // statuses never supply a title.
                            TextBuilder.of(it)
                        } ?: TextBuilder.of(res.string.maintenance_title)
                        val titleEN = config.titleEn?.takeIf { it.isNotBlank() }?.let {
                            TextBuilder.of(it)
                        } ?: TextBuilder.of(res.string.maintenance_title)

                        // The outage message is used whenever it is non-null, with no blank check,
                        // while config and status messages must be non-blank to be used.
                        val messageCS = config.messageCs?.takeIf { it.isNotBlank() }?.let {
                            TextBuilder.of(it)
                        } ?: outageConfig?.messageCS?.let {
                            TextBuilder.of(it)
                        } ?: statusConfig?.messageCZ?.takeIf { it.isNotBlank() }?.let {
                            TextBuilder.of(it)
                        } ?: TextBuilder.of(res.string.default_maintenance_message)
                        val messageEN = config.messageEn?.takeIf { it.isNotBlank() }?.let {
                            TextBuilder.of(it)
                        } ?: outageConfig?.messageEN?.let {
                            TextBuilder.of(it)
                        } ?: statusConfig?.messageEN?.takeIf { it.isNotBlank() }?.let {
                            TextBuilder.of(it)
                        } ?: TextBuilder.of(res.string.default_maintenance_message)

                        // A window needs both bounds. A window where start equals end passes,
                        // while an inverted window is logged and dropped as null.
                        when {
                            start == null || end == null -> null

                            end < start -> {
                                owner.logger.e("Maintenance is scheduled to end earlier than start")
                                null
                            }

                            else -> MaintenanceState(
                                start = start,
                                end = end,
                                titleCS = titleCS,
                                titleEN = titleEN,
                                messageCS = messageCS,
                                messageEN = messageEN,
                            )
                        }
                    }
                }.transformLatest {
                    // Because of transformLatest, a new upstream value cancels whichever branch is
                    // suspended in delay. Subtypes other than MaintenanceNone and MaintenanceState
                    // emit nothing.
                    when (it) {
                        null -> {
                            emit(null)
                        }

                        is MaintenanceNone -> {
                            emit(it)
                        }

                        is MaintenanceState -> {
                            when {
                                // For a window that has not started, it emits null, waits until
                                // start, emits the state, then waits until end and emits null. For
                                // example, with start 10 s away and end 70 s away, the state
                                // appears after 10 s and disappears about 60 s later.
                                owner.clock.now() < it.start -> {
                                    owner.logger.d {
                                        "Will display maintenance at ${
                                            DateTimeFormatter.format(
                                                it.start,
                                                Instant2Format.default(),
                                            )
                                        }"
                                    }
                                    val displayDelay = it.start.toEpochMillis() - owner.clock.now().toEpochMillis()
                                    emit(null)
                                    delay(displayDelay)
                                    emit(it)
                                    // The remaining time is recomputed from the clock after the
                                    // first delay, so time spent waiting is not counted twice.
                                    delay(it.end.toEpochMillis() - owner.clock.now().toEpochMillis())
                                    emit(null)
                                }

                                // Both bounds are inclusive, so at exactly start or end the window
                                // is shown right away and hidden after the remaining time.
                                owner.clock.now() >= it.start && owner.clock.now() <= it.end -> {
                                    owner.logger.d {
                                        "Maintenance in progress, will hide maintenance at ${
                                            DateTimeFormatter.format(
                                                it.end,
                                                Instant2Format.default(),
                                            )
                                        }"
                                    }
                                    val hideDelay = it.end.toEpochMillis() - owner.clock.now().toEpochMillis()
                                    emit(it)
                                    delay(hideDelay)
                                    emit(null)
                                }

                                // A window that has already ended only emits null, so combined
                                // inputs still pointing at a past window hide the screen.
                                owner.clock.now() > it.end -> {
                                    owner.logger.d {
                                        "Maintenance ended at ${
                                            DateTimeFormatter.format(
                                                it.end,
                                                Instant2Format.default(),
                                            )
                                        }"
                                    }
                                    emit(null)
                                }
                            }
                        }

                        else -> {
                            // NOP
                        }
                    }
                }
            )
        }
    }
}

/**
 * What the builder finds: a maintenance window, [MaintenanceNone] when an update is required, or
 * null when the app runs as usual.
 */
internal fun ObserveDisabledAppStateUseCase.observeDisabledAppState(args: ObserveMaintenanceStateUseCase.Args): Flow<MaintenanceStateBase?> =
    DisabledAppStateBuilder(this, args).build()
