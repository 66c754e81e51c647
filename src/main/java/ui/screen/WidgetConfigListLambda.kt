package ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme2.ColorPalette
import app.theme2.CustomTypography
import app.theme2.Dimens
import app.theme2.WidgetTheme
import app.textfield.ItemCardsKt
import kotlinx.collections.immutable.ImmutableList
import model.WidgetConfigUserAndGeneralConfig
import lambdas.ComposeStrings
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function4

// LazyColumn item composable: a user's name followed by one selectable card per widget item

class WidgetConfigListLambda(
    private val items: ImmutableList<Any>,
    private val selectedPair: Pair<*, *>,
    private val onUserSelected: ReceiverInvokeBiHandler
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        var changedFlags = flags
        // If the caller left the scope bits (mask 6) unset, record 4 when composer.K(scope) is
        // true, else 2.
        if ((flags and 6) == 0) {
            changedFlags = flags or if (composer.K(scope)) 4 else 2
        }
        // Index bits use mask 48: 32 when composer.i(index) is true, else 16.
        if ((flags and 48) == 0) {
            changedFlags = changedFlags or if (composer.i(index)) 32 else 16
        }

        // Only (changedFlags and 147) == 146, meaning bits 1, 4 and 7 set and bit 0 clear, passes
        // false.
        if (composer.C(changedFlags and 1, (changedFlags and 147) != 146)) {
            // Entries must be WidgetConfigUserAndGeneralConfig; any other entry throws
            // ClassCastException.
            val item = items[index] as WidgetConfigUserAndGeneralConfig
            composer.L(-1093378469)

            val modifier = Modifier
            val layoutPolicy = E.j_2.a(E.c_2.c, m0.d_2.a_2.m, composer, 0)
            val groupKey = composer.F()
            val compositionLocals = composer.z()
            val contentModifier = androidx.compose.ui.c_2.c(composer, modifier)
            val applier = K0.g_2.a_2.b_5

            // A null composer.t() throws NullPointerException before the node is created.
            if (composer.t() == null) {
                E3.g_2.g()
                throw NullPointerException()
            }

            composer.r()
            if (composer.m()) {
                composer.N(applier)
            } else {
                composer.B()
            }

            a0.t1_2.a(composer, layoutPolicy, K0.g_2.a_2.f)
            a0.t1_2.a(composer, compositionLocals, K0.g_2.a_2.e_4)
            val setter = K0.g_2.a_2.g
            // The setter runs only when composer.m() holds or composer.f() differs from groupKey.
            if (composer.m() || composer.f() != groupKey) {
                Mb.r_2.c(groupKey, composer, groupKey, setter)
            }
            a0.t1_2.a(composer, contentModifier, K0.g_2.a_2.d_4)

            val displayName = item.user.displayName
            val textColor = (composer.h(WidgetTheme.LocalWidgetColors) as CustomTypography).sectionTitle
            val textColorValue = (composer.h(WidgetTheme.LocalWidgetTypography) as ColorPalette).textColor()

            W.p5_2.b(
                displayName,
                androidx.compose.foundation.layout.e_2.j(
                    androidx.compose.foundation.layout.e_2.h(modifier, Dimens.horizontalPadding, 0.0f, 2),
                    0.0f,
                    0.0f,
                    0.0f,
                    Dimens.itemSpacing,
                    7
                ),
                textColorValue,
                0L,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                textColor,
                composer,
                48,
                0,
                65528
            )

            composer.L(-988619832)

            // An empty widgetConfigUsageUiItems list leaves only the user's name under this entry.
            item.widgetConfigUsageUiItems.forEachIndexed { _, subItem ->
                val itemText = ComposeStrings.localizedString(subItem.getDisplayName(), composer)
                val selectedUser = selectedPair.first
                // Both halves must match, so the same sub-item under a different user stays
                // unmarked.
                val matchesSelected = item.user == selectedUser && subItem == selectedPair.second

                ItemCardsKt.SelectableCard(
                    itemText,
                    matchesSelected,
                    SelectItemWithOwnerAction(onUserSelected, item, subItem),
                    androidx.compose.foundation.layout.e_2.j(
                        androidx.compose.foundation.layout.e_2.h(modifier, Dimens.horizontalPadding, 0.0f, 2),
                        0.0f,
                        Dimens.itemSpacing,
                        0.0f,
                        0.0f,
                        13
                    ),
                    null,
                    null,
                    null,
                    composer,
                    3072,
                    240
                )
            }

            // D, J and D close L(-988619832), the node begun at r() and L(-1093378469), in reverse
            // order of opening.
            composer.D()
            composer.J()
            composer.D()
        } else {
            composer.v()
        }
    }
}
