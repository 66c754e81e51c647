/*
 * A bound one-argument reference to BackCallback.onBackStarted, letting the start handler be
 * passed as a plain function.
 */
package soldatix

import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.backhandler.BackEvent
import kotlin.jvm.internal.FunctionReference

internal class PresenterCommandReference(
    index: Int,
    keepAlive: Any?,
    targetClass: Class<*>,
    methodName: String,
    paramString: String,
    pureParam: Int,
) : FunctionReference(index, keepAlive, targetClass, methodName, paramString, pureParam), Function1<Any?, Any?> {

    /**
     * Forwards the argument to the receiver's onBackStarted and always returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        (this.receiver as BackCallback).onBackStarted(p1 as BackEvent)
        // The result of onBackStarted is not used, and an argument that is not a BackEvent fails
        // the cast before the call is made.
        return Unit
    }
}
