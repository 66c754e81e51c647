package sendcredit

import credit.LanneZaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.kaktus.store.CreditStore
import usecase.FlowUseCase

/**
 * UseCase for observing credit changes as a Flow.
 */
class GetLanneZaDataFlowCase(
    private val repository: CreditStore,
) : FlowUseCase<Unit, LanneZaData>() {

    /**
     * Each collector starts its own observeCredit subscription and gets every stored value mapped
     * through LanneZaData.from.
     */
    override fun build(args: Unit): Flow<LanneZaData> = flow {
        emitAll(repository.observeCredit().map { LanneZaData.from(it) })
    }
}
