/*
 * Turns the repository's roaming-limit flow into UI data: TelmeTecUIFlow rebuilds through dataCase
 * with default args on each emission, so every update calls the repository sync again with
 * forceSync false.
 */
package telmetec

import app.kaktus.mobil.feature.data.model.ui.telmetec.TelmeTecUIData
import app.kaktus.store.TelmeTecRepository
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

class GetTelmeTecUIFlowCase(
    val dataCase: GetTelmeTecUIDataCase,
    private val repository: TelmeTecRepository
) : FlowUseCase<Unit, TelmeTecUIData>() {

    override fun build(args: Unit): Flow<TelmeTecUIData> {
        val flow = repository.telmeTecFlow()
        val converted: Flow<TelmeTecUIData> = TelmeTecUIFlow(
            flow = flow,
            useCase = this@GetTelmeTecUIFlowCase
        )
        return converted
    }
}
