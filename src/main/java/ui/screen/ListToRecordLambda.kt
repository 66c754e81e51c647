package ui.screen

import W.a2
import W.q4_2
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

// Two lambdas in one class: index 0 looks up a list item, otherwise a record is rebuilt from its saved list form

class ListToRecordLambda(private val index: Int, private val locale: Any?, private val result: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (index) {
            0 -> {
                // Index 0 reads result as an ImmutableList at this position and returns null.
                val position = (input as Number).toInt()
                (result as ImmutableList<*>)[position]
                (locale as NullValueLambda).javaClass
                return null
            }
            else -> {
                // The list needs five entries: two nullable Longs, then three non-null Ints, or
                // the read or cast throws.
                val data = input as List<*>
                val timestamp1 = data[0] as Long?
                val timestamp2 = data[1] as Long?
                val val1 = data[2] as Int
                val val2 = data[3] as Int
                val processedValue = Ae.j_2(val1, val2, 1)
                val val3 = data[4] as Int
                // Here locale must be a q4_2 and result a Locale.
                return a2(
                    timestamp1, timestamp2, processedValue, val3,
                    (locale as q4_2), (result as Locale)
                )
            }
        }
    }
}
