/*
 * Zero-argument supplier that always returns true, shared through instance as the state-saving
 * check.
 */
package app.component

import kotlin.jvm.internal.Lambda

class TrueSupplier(arity: Int) : Lambda<Boolean>(arity), () -> Boolean {
    companion object {
        val instance = TrueSupplier(0)
    }

    override fun invoke(): Boolean {
        return true
    }
}
