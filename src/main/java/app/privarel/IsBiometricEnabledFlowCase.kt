/*
 * A flow use case that re-emits every value of the authentication store's loadingFlow. Because
 * flow { } is cold, that property is read only when the flow is collected.
 */
package app.privarel

import authstore.AuthenticationStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import usecase.FlowUseCase

class IsBiometricEnabledFlowCase(
    private val privaRelRepository: AuthenticationStore
) : FlowUseCase<Unit, Boolean>() {

    override fun build(args: Unit): Flow<Boolean> =
        flow {
            emitAll(privaRelRepository.loadingFlow)
        }
}
