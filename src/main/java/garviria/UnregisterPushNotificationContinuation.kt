/*
 * Coroutine frame for RestApiClient.unregisterPushNotification. It stores each resumed result,
 * sets the label's sign bit and re-invokes unregisterPushNotification, passing itself as the
 * continuation argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package garviria

import kotlin.coroutines.jvm.internal.ContinuationImpl

class UnregisterPushNotificationContinuation(val api: RestApiClient, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return api.unregisterPushNotification(null, this)
    }

}
