package soldatix

import kotlin.jvm.internal.AdaptedFunctionReference

internal class PresenterStopReference(
    index: Int,
    keepAlive: Any?,
    targetClass: Class<*>,
    methodName: String,
    paramString: String,
    pureParam: Int,
) : AdaptedFunctionReference(index, keepAlive, targetClass, methodName, paramString, pureParam), Function0<Any> {

    /**
     * Calls the receiver's d and always returns Unit.
     */
    override fun invoke(): Any {
        (this.receiver as P9.c_2).d()
        return Unit
    }
}
