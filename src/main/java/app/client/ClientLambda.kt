package app.client

import A8.v_2
import Df.n_2
import G.H_2
import J8.A_2
import J8.g_2
import J8.h_2
import J8.i_2
import J8.q_2
import J8.t_2
import J8.x_2
import L0.X_2
import R.s0_2
import reorderable.k_2
import nd.M_2
import nd.Y_2
import nd.f_2
import nd.l0_2
import sd.j_2

/**
 * Each field is cast to a different type per kind; a mismatched argument fails with
 * ClassCastException inside invoke.
 */
class ClientLambda(
    val engine: Any?,
    val settings: Any?,
    val authConfig: Any?,
    val kind: Int,
) : (Any?) -> Any {

    /**
     * Only engine, settings and authConfig are kept, and kind is fixed at 0; h, i, c and q are
     * ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        engine: J8.e_2,
        h: h_2,
        settings: t_2,
        i: i_2,
        authConfig: A_2,
        c: J8.c_2,
        q: q_2
    ) : this(engine, settings, authConfig, 0)

    override fun invoke(o: Any?): Any {
        when (kind) {
            // Same installs as HttpClientInitializer, except auth takes x_2 with the A_2 config
            // and there are no user-selector or service-unavailable plugins.
            0 -> {
                (o as id.c_2).a(
                    qd.c_2.c,
                    A8.m_2(2, engine as J8.e_2)
                )
                (o as id.c_2).a(
                    f_2.b,
                    J8.d_2()
                )
                (o as id.c_2).a(
                    Y_2.b,
                    g_2(0)
                )
                (o as id.c_2).a(
                    l0_2.b,
                    v_2(
                        3,
                        settings as t_2
                    )
                )
                (o as id.c_2).a(
                    j_2.c,
                    E3.h_2(1)
                )
                (o as id.c_2).a(
                    io.ktor.client.plugins.auth.e_2.c,
                    x_2(
                        0,
                        authConfig as A_2
                    )
                )
                (o as id.c_2).a(
                    n_2.b(
                        "AuthHeadersPlugin",
                        E6.f_2(4),
                        J8.a_2(0)
                    ),
                    E3.h_2(
                        2
                    )
                )
                (o as id.c_2).a(
                    M_2.c,
                    G5.d_2(
                        1
                    )
                )
                return Unit
            }

            1 -> {
                val viewState = engine as K7.g_2
                val reorderableLazyColumnState = settings as i5.M_2
                val actions = authConfig as K7.c_2
                (o as H_2).c(
                    Z3.a_2.a_5
                )
                val import = Dd.f_2(
                    1
                )
                // save.size is the item count handed to b, so the lambdas below must accept any
                // index below it.
                val save = viewState.b
                o.b(
                    save.size,
                    X_2(
                        1,
                        import,
                        save
                    ),
                    s0_2(
                        2,
                        save
                    ),
                    i0.b_2(
                        Z3.g_2(save, reorderableLazyColumnState, viewState),
                        -1091073711,
                        true
                    )
                )
                // The trailing content is added only while viewState.g is true.
                if (viewState.g) {
                    o.c(
                        i0.b_2(
                            Z3.f_2(viewState, actions),
                            -1777986496,
                            true
                        )
                    )
                }
                return Unit
            }

            else -> {
                val item = o as k_2
                val state = engine as i5.x_2
                val bounds = settings as s0.d_2
                val filter = authConfig as (Any?) -> Any?
                // Integer offset converted to a packed float offset (x in the high half, y in the low half).
                val position = item.c()
                // Example: an offset of x 3, y -1 becomes floats 3.0 and -1.0. The low half is
                // masked so its sign bits cannot spill into x.
                val high = java.lang.Float.floatToRawIntBits((position shr 32).toInt().toFloat()).toLong()
                val rect = Ae.k_2.d(
                    java.lang.Float.floatToRawIntBits((position and 0xffffffffL).toInt().toFloat()).toLong() and 0xffffffffL or (high shl 32),
                    j1.m_2.a(item.a())
                )
                // Short-circuit order: state.q is only checked for items inside bounds, and filter
                // runs only for items passing both checks.
                return (state.h.invoke(bounds, rect) as Boolean) &&
                    state.q.contains(item.getKey()) &&
                    (filter.invoke(item) as Boolean)
            }
        }
    }
}
