package ui.screen

import kotlin.jvm.internal.Lambda

// Null value lambda function

object NullValueLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Ignores its argument and returns null for every input.
     */
    override fun invoke(p1: Any?): Any? = null
}
