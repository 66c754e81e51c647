/*
 * Runs one of three actions chosen by kind: it sets four flags on an sg.e_2 and returns Unit,
 * returns the length of an x_2's a, or calls e on a D_2.
 */
package app.client

import Ad.x_2
import S0.D_2
import S0.w_2

class ConfigLambda(
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        // Any kind other than 0 or 1, negative values included, takes the last branch.
        when (kind) {
            0 -> {
                (o as sg.e_2).d = true
                (o).c = true
                (o).a = true
                (o).g = true
                return Unit
            }

            1 -> {
                return (o as x_2).a.length
            }

            else -> {
                (o as D_2).e(
                    w_2.p,
                    n0.m_2.a_2.d
                )
                return Unit
            }
        }
    }
}
