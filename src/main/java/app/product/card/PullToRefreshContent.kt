/*
 * Builds the scrollable column body of the data screen inside a box scope. It first emits a layout
 * node with its measure policy, composition locals, key hash and modifier. Then it places the
 * header, the special usage items when data is loaded, and either the unavailable state or the
 * data sections. The node is opened with startReusableNode and closed with endNode at the end.
 * Everything drawn between the two calls becomes that node's children, so content added after
 * endNode would fall outside the column.
 */
package app.product.card

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.dashboard.SpecialUsageItem
import app.theme2.Dimens
import clickhandlers.ClickHandlers
import datascreen.DataScreenView
import datascreen.ViewState
import datastate.LoadedDataState
import screenactions.ScreenActionLambdas
import usage.showSpecialUsageItems

class PullToRefreshContent(
    val modifier: Modifier,
    val actions: DataScreenView,
    val viewState: ViewState
) : (BoxScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: BoxScope,
        composer: Composer,
        changed: Int
    ) {
        // Example: changed = 16 gives 16 and 0x51 = 16, so a skipping composer reuses the last
        // output. changed = 17 gives 17, so the body runs again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val scrollState = Ae.k_2.l(composer)
            val columnModifier = Ae.k_2.m(modifier, scrollState)
            val measurePolicy = E.j_2.a(E.c_2.c, m0.d_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c_2.c(composer, columnModifier)
            val nodeFactory = K0.g_2.a_2.b_5
            if (composer.applier !is Applier<*>) {
                E3.g_2.g()
            }
            composer.startReusableNode()
            // On first composition a new node comes from nodeFactory; on later passes the existing
            // node is reused, so node state survives recomposition.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            a0.t1_2.a(composer, measurePolicy, K0.g_2.a_2.f)
            a0.t1_2.a(composer, localMap, K0.g_2.a_2.e_4)
            val setCompositeKeyHash = K0.g_2.a_2.g
            // The key hash is written only on insertion or when it differs from the remembered
            // one, so unchanged recompositions do no write.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Mb.r_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            a0.t1_2.a(composer, materializedModifier, K0.g_2.a_2.d_4)

            // The header is drawn in every data state, always before the special items.
            showDataHeader(72, actions, viewState, composer)
            val dataState = viewState.dataState
            // Only a LoadedDataState yields special usage items. Any other state leaves the list
            // null and the group below stays empty, but it is still opened and closed so the group
            // structure matches across states.
            val loadedState = if (dataState is LoadedDataState) dataState else null
            val specialUsageItems: Of.b_2<SpecialUsageItem>? =
                if (loadedState != null) loadedState.specialUsageItems else null
            composer.startReplaceableGroup(1819104920)
            if (specialUsageItems != null) {
                composer.startReplaceableGroup(-452662519)
                // The click handler is remembered in its own group, so ClickHandlers(3) is created
                // once at this position and reused on later recompositions.
                var rememberedClick = composer.rememberedValue()
                if (rememberedClick == Composer.Empty) {
                    rememberedClick = ClickHandlers(3)
                    composer.updateRememberedValue(rememberedClick)
                }
                val onClick = rememberedClick as (Any?) -> Unit
                composer.endReplaceableGroup()
                val spacing = Dimens.spacing
                showSpecialUsageItems(
                    specialUsageItems,
                    onClick,
                    androidx.compose.foundation.layout.e_2.i(Modifier, spacing, Dimens.topSpacing, spacing, spacing),
                    false,
                    composer,
                    SpecialUsageItem.stability or 0xdb0,
                    0
                )
            }
            composer.endReplaceableGroup()
            // Each branch uses its own group key, so switching between unavailable and available
            // data replaces the old content rather than mixing slots.
            if (dataState.isUnavailable()) {
                composer.startReplaceableGroup(558063469)
                showUnavailableState(ScreenActionLambdas(3, actions), composer, 6)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(558145960)
                showDataSections(582, actions, viewState, composer)
                composer.endReplaceableGroup()
            }
            composer.endNode()
        }
    }
}
