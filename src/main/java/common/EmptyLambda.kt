/*
 * One shared single-argument function that maps every item, null included, to null.
 */
package common

import kotlin.jvm.internal.Lambda

/** The item-key lambda of a list without keys: every item gets none. */
object EmptyLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
