/*
 * Renders just the usage rows, without header or status. UsageListContent's invoke builds one
 * column and, for each element of usageItems, draws a separator before every item but the first,
 * then a UsageSections.showDetails row. The node setup and the per-item flags follow the same
 * pattern as UsageCardContent, but the rows here are not clickable.
 */
package usagecard

import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.dashboard.UsageItem
import app.textfield.SeparatorKt
import nodes.CompositeKeys
import app.theme2.Dimens

class UsageListContent(
    val usageItems: Of.b_2<UsageItem>
) : (E.m_2, a0.i_2, Int) -> Unit {
    override fun invoke(cardScope: E.m_2, composer: a0.i_2, changed: Int) {
        // The body is skipped under the same changed and composer.s() check as the card, and then
        // only composer.v() is called.
        if ((changed and 81 != 16) || !composer.s()) {
            val modifier = Modifier
            val it = E.j_2.a(E.c_2.c, m0.d_2.a_2.m, composer, 0)
            val composeKey = composer.F()
            val localMap = composer.z()
            val materialized = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeFactory = K0.g_2.a_2.b_5
            if (composer.t() == null) {
                E3.g_2.g()
            }
            composer.r()
            if (composer.m()) {
                composer.N(nodeFactory)
            } else {
                composer.B()
            }
            a0.t1_2.a(composer, it, K0.g_2.a_2.f)
            a0.t1_2.a(composer, localMap, K0.g_2.a_2.e_4)
            val setKeyHash = K0.g_2.a_2.g
            if (composer.m() || composer.f() != composeKey) {
                CompositeKeys.update(composeKey, composer, composeKey, setKeyHash)
            }
            a0.t1_2.a(composer, materialized, K0.g_2.a_2.d_4)
            composer.L(1720619240)
            // With 2 items one separator is drawn, between them. With an empty list the column is
            // emitted with no children.
            usageItems.forEachIndexed { index, item ->
                composer.L(1720620129)
                if (index > 0 && index < usageItems.size) {
                    SeparatorKt.Separator(
                        0.0f, 6, 6, 0L, composer,
                        androidx.compose.foundation.layout.e_2.h(
                            androidx.compose.foundation.layout.f_2.a, Dimens.horizontalPadding, 0.0f, 2
                        )
                    )
                }
                composer.D()
                // The padding matches the card's rows, but it is built on the plain modifier with
                // no click handling.
                val itemModifier = androidx.compose.foundation.layout.e_2.j(
                    androidx.compose.foundation.layout.e_2.h(modifier, Dimens.horizontalPadding, 0.0f, 2),
                    0.0f, Dimens.verticalPadding, 0.0f, Dimens.bottomPadding, 5
                )
                // Stability bits of PartiallyFormatedText go into the changed flags of the row
                val stable = PartiallyFormatedText.stableFlags
                // The flag constant here is not the same as the one the card passes for its rows.
                UsageSections.showDetails(
                    item.title, item.timestamp, item.usageText, item.sectionType, item.withSections, item.images,
                    item.supportedIconTokens, itemModifier, item.expirationDate, composer,
                    (stable shl 9) or 0x40c00048 or (stable shl 12)
                )
            }
            composer.D()
            // This J matches the column's composer.r().
            composer.J()
        } else {
            composer.v()
        }
    }
}
