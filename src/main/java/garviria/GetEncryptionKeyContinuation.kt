/*
 * Keeps the suspended state of RestApiClient.getEncryptionKey and calls that method again when it
 * resumes.
 */
package garviria

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetEncryptionKeyContinuation(val `this$0`: RestApiClient, `$completion`: Continuation<Any?>?) : ContinuationImpl(`$completion`) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Any?): Any? {
        `result` = `$result`
        // The sign bit on label marks the next call as a resumption.
        label = label or (Int.MIN_VALUE)
        return `this$0`.getEncryptionKey(null, this)
    }
}
