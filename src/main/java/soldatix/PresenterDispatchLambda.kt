/*
 * A one-argument lambda whose behaviour is chosen by discriminator, with owner cast to the type
 * that each branch needs. Branch 0 checks that the argument is a Boolean and resyncs the
 * NavigationHost. Branch 2 forwards the number as a Float, and branch 3 returns the type of the
 * element at the owner's index.
 */
package soldatix

import Af.G_2
import Ke.e0_2
import Ne.M_2
import W.V5_2
import kotlin.jvm.internal.Lambda
import x.k_2

private class PresenterDispatchLambda(private val discriminator: Int, private val owner: Any) :
    Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        return when (this.discriminator) {
            0 -> {
                p1 as Boolean
                NavigationHost.sync(this.owner as NavigationHost)
                Unit
            }
            1 -> {
                p1 as jf.c_2
                val gen = this.owner as M_2
                val registry = gen.q
                registry.a(gen, p1, gen.n)
            }
            2 -> {
                val p = p1 as k_2
                val number = p.e.value as Number
                (this.owner as V5_2).b(number.toFloat())
                Unit
            }
            3 -> {
                p1 as Ke.b_2
                val f = p1.f()
                val idx = (this.owner as e0_2).index
                val type: G_2 = (f[idx] as e0_2).type
                type
            }
            else -> {
                val d = p1 as v0.d_2
                val e = this.owner as w0.e_2
                val label = e.l
                // When n and w are both true and l is non-null, the call is wrapped: writer.g()
                // runs, then delegate.b(label), then e.d(d), and L0.e0_2.c(builder, statement)
                // runs in finally even if either call throws; otherwise e.d(d) runs alone.
                if (e.n && e.w && label != null) {
                    val builder = d.K0()
                    val statement = builder.d()
                    val writer = builder.a()
                    writer.g()
                    try {
                        val delegate = builder.a
                        delegate.b(label)
                        e.d(d)
                    } finally {
                        L0.e0_2.c(builder, statement)
                    }
                } else {
                    e.d(d)
                }
                Unit
            }
        }
    }
}
