/*
 * Reads entry i of the held list and checks that the result lambda has the kind the index field
 * expects, returning null in every case.
 */
package ui.screen

import common.EmptyLambda
import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

// Index-based item accessor lambda; index selects which list and lambda kinds are expected

class IndexedItemLambda(private val result: Lambda<*>, private val list: List<*>, private val index: Int) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(i: Int): Any? {
        when (index) {
            // Index 0 expects an ImmutableList and NullResultLambda; the read or cast throws if i
            // is out of range or the kinds differ.
            0 -> {
                (list as ImmutableList<*>)[i]
                (result as NullResultLambda).javaClass
                return null
            }
            else -> {
                list[i]
                (result as EmptyLambda).javaClass
                return null
            }
        }
    }
}
