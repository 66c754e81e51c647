/*
 * Emits a fresh has-tariff answer for each value of the usage flow.
 */
package jalvarix

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.kaktus.store.UsageStore
import usecase.FlowUseCase

class GetHasUserTariffFlowCase(
    private val repository: UsageStore,
    private val useCase: GetHasUserTariffCase,
) : FlowUseCase<Unit, Boolean>() {
    override fun build(args: Unit) = flow {
        // The usage value itself is ignored; each emission triggers an unforced refresh through
        // the other use case.
        emitAll(repository.usageFlow().map { useCase.build(GetHasUserTariffCase.Args()) })
    }
}
