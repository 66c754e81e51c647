/*
 * Holds four icon lambdas, each an i0.b_2 with its own fixed key, and all four follow one path.
 * When the low two bits of changed equal 2 and composer.s() is true, they stop at composer.v().
 * Otherwise each reads its own static cache field, builds the vector from path nodes only if that
 * field is null, stores the result back, and passes it to W.s2_2.b with E0.o_2.t's result for a
 * fixed number. Each icon uses a separate cache field, so building one never fills another.
 */
package app.ui.appbar

object AppBarIcons {
    /**
     * Edit icon, cached in U.c_2.a. The field is written only after builder.b() returns, so while
     * it stays null the path is rebuilt on every call.
     */
    val editIcon: i0.b_2 = i0.b_2({ composer: a0.i_2, changed: Int ->
        if ((changed and 3) == 2 && composer.s()) {
            composer.v()
        } else {
            // Build and cache the vector on first use
            var imageVector = U.c_2.a
            if (imageVector == null) {
                val builder = y0.d_2.a_2("Filled.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                val fillType = y0.l_2.a
                val solidColor = t0.S_2(t0.r_2.b)
                val path = y0.e_2()
                path.f(3.0F, 17.25F)
                // The node added next goes into the list read from path.a here, and this same
                // nodes reference is what the builder receives at the end, not a fresh read of
                // path.a.
                val nodes = path.a
                nodes.add(y0.g_2.s_2(21.0F))
                path.c(3.75F)
                path.d(17.81F, 9.94F)
                path.e(-3.75F, -3.75F)
                path.d(3.0F, 17.25F)
                path.a()
                path.f(20.71F, 7.04F)
                path.b(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F)
                path.e(-2.34F, -2.34F)
                path.b(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F)
                path.e(-1.83F, 1.83F)
                path.e(3.75F, 3.75F)
                path.e(1.83F, -1.83F)
                path.a()
                y0.d_2.a_2.a(builder, nodes, solidColor)
                imageVector = builder.b()
                U.c_2.a = imageVector
            }
            // The second argument comes from E0.o_2.t with a fixed number and the composer and is
            // the only one that differs among the four icons; all other arguments match in every
            // call.
            W.s2_2.b(imageVector, E0.o_2.t(2131820997, composer), null, 0L, composer, 0, 12)
        }
    }, 1244569435, false)

    /**
     * Date-range icon. It follows the edit icon's flow but is cached in U.b_2.a, and its builder
     * receives path.a read after all path steps are done.
     */
    val dateRangeIcon: i0.b_2 = i0.b_2({ composer: a0.i_2, changed: Int ->
        if ((changed and 3) == 2 && composer.s()) {
            composer.v()
        } else {
            // Build and cache the vector on first use
            var imageVector = U.b_2.a
            if (imageVector == null) {
                val builder = y0.d_2.a_2("Filled.DateRange", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                val fillType = y0.l_2.a
                val solidColor = t0.S_2(t0.r_2.b)
                val path = y0.e_2()
                path.f(9.0F, 11.0F)
                path.d(7.0F, 11.0F)
                path.g(2.0F)
                path.c(2.0F)
                path.g(-2.0F)
                path.a()
                path.f(13.0F, 11.0F)
                path.c(-2.0F)
                path.g(2.0F)
                path.c(2.0F)
                path.g(-2.0F)
                path.a()
                path.f(17.0F, 11.0F)
                path.c(-2.0F)
                path.g(2.0F)
                path.c(2.0F)
                path.g(-2.0F)
                path.a()
                path.f(19.0F, 4.0F)
                path.c(-1.0F)
                path.d(18.0F, 2.0F)
                path.c(-2.0F)
                path.g(2.0F)
                path.d(8.0F, 4.0F)
                path.d(8.0F, 2.0F)
                path.d(6.0F, 2.0F)
                path.g(2.0F)
                path.d(5.0F, 4.0F)
                path.b(-1.11F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F)
                path.d(3.0F, 20.0F)
                path.b(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F)
                path.c(14.0F)
                path.b(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                path.d(21.0F, 6.0F)
                path.b(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
                path.a()
                path.f(19.0F, 20.0F)
                path.d(5.0F, 20.0F)
                path.d(5.0F, 9.0F)
                path.c(14.0F)
                path.g(11.0F)
                path.a()
                y0.d_2.a_2.a(builder, path.a, solidColor)
                imageVector = builder.b()
                U.b_2.a = imageVector
            }
            W.s2_2.b(imageVector, E0.o_2.t(2131820995, composer), null, 0L, composer, 0, 12)
        }
    }, 668820324, false)

    /**
     * Left-arrow icon, cached in T.a_2.a. Its nodes go straight into a new ArrayList of capacity
     * 32 rather than through a path object, ending with y0.g_2.b_2.c.
     */
    val arrowLeftIcon: i0.b_2 = i0.b_2({ composer: a0.i_2, changed: Int ->
        if ((changed and 3) == 2 && composer.s()) {
            composer.v()
        } else {
            // Build and cache the vector on first use
            var imageVector = T.a_2.a
            if (imageVector == null) {
                // Both arrow builders pass true where the edit and date-range builders pass false;
                // their other trailing arguments are equal.
                val builder = y0.d_2.a_2("AutoMirrored.Filled.KeyboardArrowLeft", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                    0, true, 96)
                val fillType = y0.l_2.a
                val solidColor = t0.S_2(t0.r_2.b)
                val nodes = ArrayList<y0.g_2>(32)
                nodes.add(y0.g_2.f_2(15.41F, 16.59F))
                nodes.add(y0.g_2.e_2(10.83F, 12.0F))
                nodes.add(y0.g_2.m_2(4.58F, -4.59F))
                nodes.add(y0.g_2.e_2(14.0F, 6.0F))
                nodes.add(y0.g_2.m_2(-6.0F, 6.0F))
                nodes.add(y0.g_2.m_2(6.0F, 6.0F))
                nodes.add(y0.g_2.m_2(1.41F, -1.41F))
                nodes.add(y0.g_2.b_2.c)
                y0.d_2.a_2.a(builder, nodes, solidColor)
                imageVector = builder.b()
                T.a_2.a = imageVector
            }
            W.s2_2.b(imageVector, E0.o_2.t(2131820999, composer), null, 0L, composer, 0, 12)
        }
    }, 1233169686, false)

    /**
     * Right-arrow icon, cached separately in T.b_2.a and built like the left arrow from a node
     * list that ends in y0.g_2.b_2.c.
     */
    val arrowRightIcon: i0.b_2 = i0.b_2({ composer: a0.i_2, changed: Int ->
        if ((changed and 3) == 2 && composer.s()) {
            composer.v()
        } else {
            // Build and cache the vector on first use
            var imageVector = T.b_2.a
            if (imageVector == null) {
                val builder = y0.d_2.a_2("AutoMirrored.Filled.KeyboardArrowRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                    0, true, 96)
                val fillType = y0.l_2.a
                val solidColor = t0.S_2(t0.r_2.b)
                val nodes = ArrayList<y0.g_2>(32)
                nodes.add(y0.g_2.f_2(8.59F, 16.59F))
                nodes.add(y0.g_2.e_2(13.17F, 12.0F))
                nodes.add(y0.g_2.e_2(8.59F, 7.41F))
                nodes.add(y0.g_2.e_2(10.0F, 6.0F))
                nodes.add(y0.g_2.m_2(6.0F, 6.0F))
                nodes.add(y0.g_2.m_2(-6.0F, 6.0F))
                nodes.add(y0.g_2.m_2(-1.41F, -1.41F))
                nodes.add(y0.g_2.b_2.c)
                y0.d_2.a_2.a(builder, nodes, solidColor)
                imageVector = builder.b()
                T.b_2.a = imageVector
            }
            W.s2_2.b(imageVector, E0.o_2.t(2131820998, composer), null, 0L, composer, 0, 12)
        }
    }, 412350847, false)
}
