/*
 * Moves appBarState.a through three overrides. A0 and V act only when appBarState.d returns true,
 * while u0 always runs. Both A0 and V pass state.b a sum of s0.c_2.e(available) and state.c.g(),
 * and V always returns 0.
 */
package app.ui.appbar

class EnterAlwaysNestedScrollConnection(val appBarState: W.l2_2) : D0.a_2 {

    override fun A0(available: Long, source: Int): Long {
        if (appBarState.d.invoke()) {
            val state = appBarState.a

            val offset = state.c.g()

            val delta = s0.c_2.e(available) + state.c.g()

            state.b(delta)

            // The value read before state.b runs shows whether the call moved the reading. If it
            // did not, 0 is returned.
            return if (offset != state.c.g()) {
                s0.c_2.a(available, 0.0f, 2)
            } else {
                0
            }
        }
        return 0
    }

    override fun V(available: Long, source: Int, velocity: Long): Long {
        if (appBarState.d.invoke()) {
            val state = appBarState.a

            state.b_5.d(s0.c_2.e(available) + state.b_5.g())

            // This reset overrides the b_5 update just above, and state.b still runs afterwards
            // either way.
            if ((state.c.g() == 0.0f || state.c.g() == state.a_5.g()) &&
                s0.c_2.e(available) == 0.0f &&
                s0.c_2.e(velocity) > 0.0f
            ) {
                state.b_5.d(0.0f)
            }

            state.b(s0.c_2.e(available) + state.c.g())
        }

        return 0
    }

    override suspend fun u0(pointerInput: Long, consumed: Long): j1.r_2 {
        val obj = super.u0(pointerInput, consumed)

        val superConsumed = obj.a

        // Settle the app bar with the remaining fling velocity
        val settled = W.D_2.f(appBarState.a, j1.r_2.c(consumed), appBarState.c, appBarState.b)

        return j1.r_2(j1.r_2.e(superConsumed, settled.a))
    }
}
