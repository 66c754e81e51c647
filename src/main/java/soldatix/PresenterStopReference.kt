/*
 * An adapted no-argument reference to BackCallback.onBackCancelled, usable wherever a function
 * returning Any? is needed.
 */
package soldatix

import com.arkivanov.essenty.backhandler.BackCallback
import kotlin.jvm.internal.AdaptedFunctionReference

internal class PresenterStopReference(
    index: Int,
    keepAlive: Any?,
    targetClass: Class<*>,
    methodName: String,
    paramString: String,
    pureParam: Int,
) : AdaptedFunctionReference(index, keepAlive, targetClass, methodName, paramString, pureParam), Function0<Any?> {

    /**
     * Calls the receiver's onBackCancelled and always returns Unit.
     */
    override fun invoke(): Any? {
        (this.receiver as BackCallback).onBackCancelled()
        // The receiver must be a BackCallback, or the cast throws before the call.
        return Unit
    }
}
