package telmetec

import app.kaktus.mobil.feature.data.model.ui.telmetec.TelmeTecUIData
import app.kaktus.mobil.network.rest.dto.response.TelmeTecResponseDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TelmeTecUIFlow(
    private val flow: Flow<TelmeTecResponseDto>,
    private val useCase: GetTelmeTecUIFlowCase
) : Flow<TelmeTecUIData> {
    /**
     * Nothing is mapped until collection starts, and each collector gets its own pass over the
     * repository flow.
     */
    override suspend fun collect(collector: FlowCollector<TelmeTecUIData>) {
        flow.collect(MappingCollector(collector, useCase))
    }

    class MappingCollector(
        private val collector: FlowCollector<TelmeTecUIData>,
        private val useCase: GetTelmeTecUIFlowCase
    ) : FlowCollector<TelmeTecResponseDto> {
        // Each upstream emission only triggers a fresh build of the UI data; the emitted value itself is not used.
        override suspend fun emit(value: TelmeTecResponseDto) {
            // A fresh build runs for every upstream value, so each emission costs one more
            // repository sync call.
            val converted = useCase.dataCase.build(args = GetTelmeTecUIDataCase.Args())
            collector.emit(converted)
        }
    }
}
