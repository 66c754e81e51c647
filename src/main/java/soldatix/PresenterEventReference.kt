/*
 * An adapted one-argument reference to BackCallback.onBackProgressed, so that progress events can
 * be delivered through a plain function type.
 */
package soldatix

import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.backhandler.BackEvent
import kotlin.jvm.internal.AdaptedFunctionReference

internal class PresenterEventReference(
    index: Int,
    keepAlive: Any?,
    targetClass: Class<*>,
    methodName: String,
    paramString: String,
    pureParam: Int,
) : AdaptedFunctionReference(index, keepAlive, targetClass, methodName, paramString, pureParam), Function1<Any?, Any?> {

    /**
     * Forwards the event to the receiver's onBackProgressed.
     */
    override fun invoke(p1: Any?): Any? {
        (this.receiver as BackCallback).onBackProgressed(p1 as BackEvent)
        // Unit is returned whatever the callback does, and null or a non-BackEvent argument fails
        // the cast.
        return Unit
    }
}
