/*
 * Exposes the store's security question stream as a flow of ObvoFenUiData, converting each
 * response with the same fromResponse mapping as the one-shot case.
 */
package securityquestion

import app.kaktus.mobil.feature.data.model.ui.user.ObvoFenUiData
import app.kaktus.mobil.network.rest.dto.response.ListOfSecurityQuestionsResponseDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import store.SecurityQuestionsStore
import usecase.FlowUseCase

class GetObvoFenUiDataFlowCase(private val repository: SecurityQuestionsStore) :
    FlowUseCase<Unit, ObvoFenUiData>() {
    /**
     * The store flow is requested only when a collector starts this outer flow.
     */
    override fun build(args: Unit): Flow<ObvoFenUiData> = flow {
        val SecurityQuestionsFlow: Flow<ListOfSecurityQuestionsResponseDto> = repository.lambdaFlow()

        // Forwards every mapped item until the store flow completes or the collector cancels.
        emitAll(SecurityQuestionsFlow.map { ObvoFenUiData.fromResponse(it) })
    }
}
