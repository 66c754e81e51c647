/*
 * Zero-argument supplier of the fixed string "marker", shared through instance and passed to the
 * state keeper under the marker key.
 */
package app.component

import kotlin.jvm.internal.Lambda

class MarkerSupplier(arity: Int) : Lambda<String>(arity), () -> String {
    companion object {
        val instance = MarkerSupplier(0)
    }

    override fun invoke(): String {
        return "marker"
    }
}
