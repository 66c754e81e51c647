/*
 * Reads one maintenance state as a single suspend call instead of a stream.
 */
package app.maintenance

import usecase.UseCase
import kotlinx.coroutines.flow.first
import maintenance.MaintenanceStateBase

public class ObserveMaintenanceStateInvoker(
    private val useCase: ObserveMaintenanceStateUseCase,
) : UseCase<Unit, MaintenanceStateBase?>() {

    /**
     * first() waits for one emission, then cancels the flow; useBffService is fixed false.
     */
    override suspend fun build(params: Unit): MaintenanceStateBase? = useCase
        .build(ObserveMaintenanceStateUseCase.Args(useBffService = false))
        .first()
}
