/*
 * Re-emits every value from the push-notification source's observed flow, including nulls, as a
 * flow use case.
 */
package jalvarix

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.kaktus.store.PushNotificationsSource
import usecase.FlowUseCase

class GetExtraPersonalizationFlowCase(
    private val repository: PushNotificationsSource,
) : FlowUseCase<Unit, Boolean?>() {
    override fun build(args: Unit) = flow {
        emitAll(repository.observePushNotifications())
    }
}
