/*
 * Continuation used by RestApiClient.transferCredit. When resumed, it saves the result, sets the
 * sign bit of the label and calls transferCredit again with this same frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package garviria

import kotlin.coroutines.jvm.internal.ContinuationImpl

class TransferCreditContinuation(val api: RestApiClient, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return api.transferCredit(null, this)
    }

}
