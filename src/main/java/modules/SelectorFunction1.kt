package modules

import builders.Builder

/** Lambdas merged by index: 0 yields a sequence's length, any other index is an empty builder block. */
internal class SelectorFunction1(@JvmField val index: Int) : Function1<Any?, Any?> {
    /**
     * Any index other than 0 casts its argument to Builder, so a non-Builder argument throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when(index) {
            0 -> { (p1 as CharSequence).length }
            else -> { p1 as Builder; Unit }
        }
    }
}
