package garviria

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetDorsalinConfigurationContinuation(val `this$0`: RestApiClient, `$completion`: Continuation<Any?>?) : ContinuationImpl(`$completion`) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Any?): Any? {
        `result` = `$result`
        label = label or (Int.MIN_VALUE)
        // Setting the sign bit resumes getDorsalinConfiguration from saved state; the null argument
        // is only a placeholder here.
        return `this$0`.getDorsalinConfiguration(null, this)
    }
}
