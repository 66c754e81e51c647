package app.product.card

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.dashboard.SpecialUsageItem
import app.theme2.Dimens
import clickhandlers.ClickHandlers
import datascreen.DataScreenView
import datascreen.ViewState
import datastate.LoadedDataState
import kotlinx.collections.immutable.ImmutableList
import screenactions.ScreenActionLambdas
import usage.showSpecialUsageItems

class PullToRefreshContent(
    val modifier: Modifier,
    val actions: DataScreenView,
    val viewState: ViewState
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxScope) {
        Column(modifier.verticalScroll(rememberScrollState())) {
            showDataHeader(actions, viewState)
            val dataState = viewState.dataState
            // Special usage items exist only for a loaded state; any other state yields null and
            // the block is skipped.
            val loadedState = if (dataState is LoadedDataState) dataState else null
            val specialUsageItems: ImmutableList<SpecialUsageItem>? =
                if (loadedState != null) loadedState.specialUsageItems else null
            if (specialUsageItems != null) {
                // The click handler is remembered so the same instance is passed on every
                // recomposition.
                val onClick = remember { ClickHandlers(3) }
                val spacing = Dimens.spacing
                showSpecialUsageItems(
                    specialUsageItems,
                    onClick,
                    Modifier.padding(spacing, Dimens.topSpacing, spacing, spacing),
                    false,
                )
            }
            // Unavailable data shows the retry state in place of sections.
            if (dataState.isUnavailable()) {
                showUnavailableState(ScreenActionLambdas(3, actions))
            } else {
                showDataSections(actions, viewState)
            }
        }
    }
}
