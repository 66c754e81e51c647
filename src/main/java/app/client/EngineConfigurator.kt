/*
 * Sets the given md.c_2's b to a w_2 built from a new builder whose u holds a g_2 over an empty
 * list; B is cleared first when u changes.
 */
package app.client

import fe.u_2
import java.util.ArrayList
import vg.g_2
import vg.w_2

class EngineConfigurator : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val config = o as md.c_2
        val builder = w_2.a_2()
        val arrayList = ArrayList<Any?>()

        val inst = g_2(u_2.B0(arrayList), null)
        if (inst != builder.u) {
            builder.B = null
        }
        builder.u = inst
        config.b = w_2(builder)
    }
}
