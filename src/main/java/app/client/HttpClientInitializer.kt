package app.client

import A8.u_2
import A8.v_2
import J8.g_2
import J8.h_2
import J8.i_2
import J8.n_2
import J8.q_2
import J8.s_2
import J8.t_2
import J8.w_2
import nd.M_2
import nd.Y_2
import nd.f_2
import nd.l0_2
import sd.j_2

/**
 * Only engine, settings, authProvider, userSelector and unavailablePlugin are read; the other
 * parameters are accepted and ignored.
 */
class HttpClientInitializer(
    val engine: J8.e_2,
    @Suppress("UNUSED_PARAMETER") h: h_2,
    val settings: t_2,
    @Suppress("UNUSED_PARAMETER") i: i_2,
    val authProvider: n_2,
    @Suppress("UNUSED_PARAMETER") c: J8.c_2,
    val userSelector: w_2,
    val unavailablePlugin: s_2,
    @Suppress("UNUSED_PARAMETER") q: q_2
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        (o as id.c_2).a(
            qd.c_2.c,
            A8.m_2(2, engine)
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
                settings
            )
        )
        (o as id.c_2).a(
            j_2.c, E3.h_2(1)
        )
        (o as id.c_2).a(
            io.ktor.client.plugins.auth.e_2.c,
            A8.q_2(4, authProvider)
        )

        (o as id.c_2).a(
            Df.n_2.b(
                "AuthHeadersPlugin",
                E6.f_2(4),
                J8.a_2(0)
            ),
            E3.h_2(
                2
            )
        )

        (o as id.c_2).a(
            Df.n_2.b(
                "UserSelectorPlugin",
                E6.f_2(4),
                A8.w_2(3, userSelector)
            ), E3.h_2(
                2
            )
        )

        (o).a(
            Df.n_2.b(
                "ServiceUnavailablePlugin",
                E6.f_2(4),
                u_2(3, unavailablePlugin)
            ), E3.h_2(
                2
            )
        )

        (o).a(
            M_2.c,
            G5.d_2(
                1
            )
        )
        return Unit
    }
}
