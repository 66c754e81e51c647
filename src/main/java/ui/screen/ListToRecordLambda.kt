package ui.screen

import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

// Looks up a list item for index 0

class ListToRecordLambda(private val index: Int, private val locale: Any?, private val result: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        // Other indexes rebuilt a record of library code that shared this class; none of them is
        // created in the app. Index 0 reads result as an ImmutableList at this position and returns
        // null.
        val position = (input as Number).toInt()
        (result as ImmutableList<*>)[position]
        (locale as NullValueLambda).javaClass
        return null
    }
}
