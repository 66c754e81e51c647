/*
 * Exposes the maintenance state as a cold flow that, on each collection, forwards everything from
 * observeDisabledAppState for the given Args. The injected sources are internal, so code in the
 * same module can use them. parseDateTime turns ISO-8601 text into an Instant.
 */
package app.maintenance

import app.platform.AppInfoSource
import authstore.ServiceStatusStore
import app.kaktus.store.ConfigHolder
import app.kaktus.store.GeneralConfigStore
import usecase.FlowUseCase
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import maintenance.MaintenanceStateBase

public class ObserveMaintenanceStateUseCase(
    internal val maintenanceRepository: ConfigHolder,
    internal val maintenanceStorage: GeneralConfigStore,
    internal val bffService: ServiceStatusStore,
    internal val clock: Clock,
    internal val telemetry: AppInfoSource,
) : FlowUseCase<ObserveMaintenanceStateUseCase.Args, MaintenanceStateBase?>() {

    internal val logger: Logger = Logger.withTag("ObserveMaintenanceStateUseCase")

    data class Args(
        val useBffService: Boolean,
    )

    /**
     * Any parse exception is logged and swallowed, so malformed or empty text yields null instead
     * of throwing.
     */
    fun parseDateTime(date: String): Instant? = runCatching {
        Instant.parse(date)
    }.onFailure {
        logger.e(it) { "Failed to parse datetime" }
    }.getOrNull()

    override fun build(args: Args): Flow<MaintenanceStateBase?> = flow {
        emitAll(observeDisabledAppState(args))
    }
}
