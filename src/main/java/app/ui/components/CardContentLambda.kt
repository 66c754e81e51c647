/*
 * Emits one card row. It sizes the row to Dimens.cardRowHeight, pads it, builds a measure policy
 * from an arrangement and an alignment, then starts a node and stores the policy, local map, key
 * hash and modifier on it. Inside the row it draws the text with weight 1, then leadingContent,
 * then trailingIcon tinted with the text's color. The last two are drawn only when they are not
 * null. When the flag test at the top passes and composer.s() is true, it calls composer.v() and
 * builds nothing.
 */
package app.ui.components

import S4.Dimens
import S4.TextStyles
import S4.ThemeLocals
import W.p5_2
import W.s2_2
import a0.i_2
import a0.t1_2
import androidx.compose.foundation.layout.LayoutWeightElement

class CardContentLambda(
    val text: String,
    val color: Long,
    val leadingContent: i0.b_2?,
    val trailingIcon: x0.b_2?,
) : (E.m_2, i_2, Int) -> Unit {
    override fun invoke(cardScope: E.m_2, composer: i_2, changed: Int) {
        // 0x51 keeps the 0x01, 0x10 and 0x40 bits of changed, and only 0x10 may be set among them.
        // For example, changed = 18 (0x12) passes because 0x12 and 0x51 is 0x10, while 17 (0x11)
        // fails.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.v()
        } else {
            val horizontalArrangement = E.c_2.a
            val verticalAlignment = m0.d_2.a_2.k
            val sizedModifier = androidx.compose.foundation.layout.f_2.b(
                androidx.compose.foundation.layout.f_2.a,
                Dimens.cardRowHeight,
                1,
            )
            val paddingMedium = Dimens.paddingMedium
            val paddingSmall = Dimens.paddingSmall
            val rowModifier = androidx.compose.foundation.layout.e_2.j(
                sizedModifier,
                paddingMedium,
                0.0f,
                paddingSmall,
                0.0f,
                10,
            )
            val measurePolicy = E.n0_2.a(horizontalArrangement, verticalAlignment, composer, 54)
            // The key hash and local map are read before the node starts, then written onto it
            // below together with the policy and modifier.
            val compositeKeyHash = composer.F()
            val localMap = composer.z()
            val materialized = androidx.compose.ui.c_2.c(composer, rowModifier)
            val factory = K0.g_2.a_2.b_5
            // When composer.t() is null, the throw stops the body even if E3.g_2.g() returns.
            if (composer.t() == null) {
                E3.g_2.g()
                throw NullPointerException()
            }
            composer.r()
            // factory is handed over only when composer.m() is true; otherwise composer.B() runs.
            if (composer.m()) {
                composer.N(factory)
            } else {
                composer.B()
            }
            t1_2.a(composer, measurePolicy, K0.g_2.a_2.f)
            t1_2.a(composer, localMap, K0.g_2.a_2.e_4)
            val setCompositeKeyHash = K0.g_2.a_2.g
            // On the m() path the hash is always written; otherwise it is written only when
            // composer.f() differs from the hash read above.
            if (composer.m() || composer.f() != compositeKeyHash) {
                Mb.r_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            t1_2.a(composer, materialized, K0.g_2.a_2.d_4)
            val style = TextStyles.body(composer.h(ThemeLocals.typography))
            // The weight used below is the constant 1.0, so this check passes.
            if (!(1.0f > 0.0)) {
                F.a_2.a("invalid weight; must be greater than zero")
            }
            // Because fill is true, the text takes whatever width is left after the optional
            // children.
            val textModifier = androidx.compose.foundation.layout.e_2.h(
                LayoutWeightElement(Ae.l_2.q(1.0f, Float.MAX_VALUE), true),
                0.0f,
                paddingSmall,
                1,
            )
            p5_2.b(
                text,
                textModifier,
                color,
                0L,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                style,
                composer,
                0,
                0,
                65528,
            )
            // Each optional child sits inside its own L/D pair with a distinct key, and that pair
            // runs even when the child is null.
            composer.L(656985038)
            if (leadingContent != null) {
                leadingContent.invoke(composer, 0)
            }
            composer.D()
            composer.L(656986324)
            if (trailingIcon != null) {
                // The icon is given the text's color and no description.
                s2_2.a(
                    trailingIcon, null, null,
                    color, composer, 56, 4,
                )
            }
            composer.D()
            // Closes the row node after all its children.
            composer.J()
        }
    }
}
