/*
 * Holds the resume state for UpdateBillingEmailCase.build: the latest resume value and a step
 * label, re-entering build with itself on each resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package billingemail

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class BillingEmailBuildContinuation(
    private val owner: UpdateBillingEmailCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR with Integer.MIN_VALUE sets only the sign bit, so label 1 becomes -2147483647 and the
        // low bits stay.
        this.label = this.label or Integer.MIN_VALUE
        return this.owner.build(null, this)
    }
}
