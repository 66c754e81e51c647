package soldatix

import kotlin.jvm.internal.FunctionReference

internal class PresenterCommandReference(
    index: Int,
    keepAlive: Any?,
    targetClass: Class<*>,
    methodName: String,
    paramString: String,
    pureParam: Int,
) : FunctionReference(index, keepAlive, targetClass, methodName, paramString, pureParam), Function1<Any?, Any> {

    /**
     * Forwards the argument to the receiver's b and always returns Unit.
     */
    override fun invoke(p1: Any?): Any {
        (this.receiver as P9.c_2).b(p1 as P9.d_2)
        return Unit
    }
}
