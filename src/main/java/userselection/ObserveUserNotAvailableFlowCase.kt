/*
 * Exposes the auth flow of AuthStorage as a use case, passing every value it emits straight
 * through to the collector.
 */
package userselection

import authstore.AuthStorage
import javax.inject.Inject
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import usecase.FlowUseCase

class ObserveUserNotAvailableFlowCase @Inject constructor(
    private val userIdRepository: AuthStorage,
) :
    FlowUseCase<Unit, Unit>() {
    override fun build(args: Unit) = flow {
        emitAll(userIdRepository.getAuthFlow())
    }
}
