/*
 * A coroutine frame for RestApiClient.setSecurityQuestion. On resume it records the result, sets
 * the sign bit of the label and calls the method again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package garviria

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SetSecurityQuestionContinuation(val api: RestApiClient, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return api.setSecurityQuestion(null, this)
    }

}
