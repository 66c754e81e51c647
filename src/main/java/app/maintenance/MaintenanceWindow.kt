package app.maintenance

import app.kaktus.mobil.android.R
import app.kaktus.store.ConfigHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import maintenance.MaintenanceNone
import maintenance.MaintenanceState
import maintenance.MaintenanceStateBase
import text.TextBuilder

/**
 * The maintenance window the app configuration announces, from its start date to its end date:
 * [MaintenanceNone] before the window, the window while it lasts, and [MaintenanceNone] again after
 * it. Without both dates, with a date that can't be read, or with an end before the start, there
 * is no window. Blank titles and messages fall back to the default texts. The configuration's
 * window is the only source read here, whatever [useBffService] says.
 */
internal fun ConfigHolder.observeMaintenanceState(useBffService: Boolean): Flow<MaintenanceStateBase> = flow {
    val appConfig = config.appConfig
    val start = runCatching { Instant.parse(appConfig.startDate) }.getOrNull()
    val end = runCatching { Instant.parse(appConfig.endDate) }.getOrNull()
    if (start == null || end == null || end < start || Clock.System.now() > end) {
        emit(MaintenanceNone)
        return@flow
    }
    val window = MaintenanceState(
        start = start,
        end = end,
        titleCS = appConfig.titleCs.ifBlank { null }?.let(TextBuilder::of) ?: TextBuilder.fromResource(R.string.maintenance_title),
        titleEN = appConfig.titleEn.ifBlank { null }?.let(TextBuilder::of) ?: TextBuilder.fromResource(R.string.maintenance_title),
        messageCS = appConfig.messageCs.ifBlank { null }?.let(TextBuilder::of) ?: TextBuilder.fromResource(R.string.default_maintenance_message),
        messageEN = appConfig.messageEn.ifBlank { null }?.let(TextBuilder::of) ?: TextBuilder.fromResource(R.string.default_maintenance_message),
    )
    // Waits for the window to open, shows it until it ends, then clears it.
    if (Clock.System.now() < start) {
        emit(MaintenanceNone)
        delay(start.toEpochMilliseconds() - Clock.System.now().toEpochMilliseconds())
    }
    emit(window)
    delay(end.toEpochMilliseconds() - Clock.System.now().toEpochMilliseconds())
    emit(MaintenanceNone)
}
