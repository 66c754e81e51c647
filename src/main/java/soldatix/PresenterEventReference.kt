package soldatix

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Adapted reference whose return value is dropped; invoke always returns Unit.
 */
internal class PresenterEventReference(
    index: Int,
    keepAlive: Any?,
    targetClass: Class<*>,
    methodName: String,
    paramString: String,
    pureParam: Int,
) : AdaptedFunctionReference(index, keepAlive, targetClass, methodName, paramString, pureParam), Function1<Any?, Any> {

    /**
     * Forwards the event to the receiver's e.
     */
    override fun invoke(p1: Any?): Any {
        (this.receiver as P9.c_2).e(p1 as P9.d_2)
        return Unit
    }
}
