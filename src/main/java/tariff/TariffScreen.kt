/*
 * Draws the tariff tab from the component's state flow. It casts the state to TariffViewState and
 * the view model to TariffInteractions, then picks one branch inside a pull-to-refresh box. An
 * error wins, then loading or missing data, then the active tariff's card with its actions, and
 * otherwise the offered list from TariffScaffoldContent. CurrentTariffContent is reached only with
 * an active item; it lays out the card, notes and buttons in one scrolling column. All taps go
 * back to the view model.
 */
package tariff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import app.kaktus.mobil.android.R
import app.tariff.TariffComponent
import app.tariff.TariffInteractions
import app.tariff.TariffViewModel
import app.tariff.TariffViewState
import app.tariff.openSoldeNor
import app.textfield.ActionButton
import app.textfield.CustomCard
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography
import app.theme2.titleStyle
import product.ui.ProductItemContent
import text.resolveText
import tariff.screen.TariffScaffoldContent
import usage.LoadingStatus
import zenlavo.TariffUiDataItem

/**
 * The tariff overview. With a tariff in use, the line's current tariff with its allowances
 * and three ways on, as the first commit's compiled overview (PullToRefreshContent2) has them: the
 * tariff settings, the tariff list to change to another one, and buying the current
 * tariff again through the remaining-units warning. A line without a tariff sees the offered
 * tariffs with the selected one's button at the bottom, straight to the order summary.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TariffScreen(screen: TariffComponent, modifier: Modifier) {
    // collectAsState recomposes the screen on each new state; the casts below throw if the
    // component carries another state or view model type.
    val state by screen.stateFlow.collectAsState()
    val viewState = state as TariffViewState
    val actions = screen.viewModel as TariffInteractions
    val errorLayout = viewState.errorLayout
    val tariffData = viewState.tariffDataUi
    // The active item decides the branch: e.g. with A inactive and B active, current is B; with no
    // active item, the screen falls through to the offered list.
    val current = tariffData?.items?.firstOrNull { it.productUi.isActive }
    // As the first commit's compiled overview (tariff/screen/PullToRefreshContent2.kt, the body of
    // its pull-to-refresh box): a pull loads the tariff afresh, after a change or a deactivation.
    PullToRefreshBox(
        isRefreshing = viewState.contentLoadingStatus == LoadingStatus.REFRESHING,
        onRefresh = actions::reloadFresh,
        modifier = modifier,
    ) {
        // Order matters: an error layout shows even during loading, and a null tariffData always
        // shows loading, which rules out null for the later branches.
        when {
            // Retry reuses the same fresh reload as a pull.
            errorLayout != null -> ErrorContent(errorLayout, modifier, onRetry = actions::reloadFresh)
            // REFRESHING is not caught here, so during a pull the current content stays under the
            // box's indicator.
            viewState.contentLoadingStatus == LoadingStatus.LOADING || tariffData == null ->
                LoadingContent(modifier)
            // The view model is also cast to TariffViewModel, because openSoldeNor is an imported
            // extension reached through that type rather than through TariffInteractions.
            current != null -> CurrentTariffContent(current, actions, screen.viewModel as TariffViewModel, modifier)
            else -> TariffScaffoldContent(
                tariffData = tariffData,
                contentPadding = PaddingValues(),
                onRetry = actions::reloadFresh,
                onItemClick = actions::selectTariff,
                onSecondaryAction = actions::openOrderSummary,
                showDivider = false,
                scaffoldPadding = PaddingValues(),
            )
        }
    }
}

/** The current tariff's card and its actions. */
@Composable
private fun CurrentTariffContent(
    current: TariffUiDataItem,
    actions: TariffInteractions,
    viewModel: TariffViewModel,
    modifier: Modifier,
) {
    // statusBarsPadding keeps the title below the status bar; the column scrolls because the
    // notes, slots and up to three buttons can exceed the screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(Dimens.medium),
        verticalArrangement = Arrangement.spacedBy(Dimens.medium),
    ) {
        Text(
            text = stringResource(R.string.tariff_current_title),
            style = LocalWidgetTypography.current.titleStyle,
            color = LocalWidgetColors.current.textPrimary,
        )
        // The card reuses the shared product item layout for the active item.
        CustomCard(modifier = Modifier.fillMaxWidth()) {
            ProductItemContent(current)
        }
        // As the compiled overview (tariff/screen/PullToRefreshContent2.kt) has them under the
        // tariff: the speed note, the renewal status with its description, and the favourite
        // number slots.
        current.unlimitedSpeedText?.let { note ->
            Text(text = resolveText(note.completeText), color = LocalWidgetColors.current.textSecondary)
        }
        // The renewal block appears only when the item has expiration data: the status is the
        // heading and the description is the body.
        current.expiration?.let { expiration ->
            Column {
                Text(
                    text = resolveText(expiration.status),
                    style = LocalWidgetTypography.current.titleStyle,
                    color = LocalWidgetColors.current.textPrimary,
                )
                Text(text = resolveText(expiration.description.completeText), color = LocalWidgetColors.current.textSecondary)
            }
        }
        // One line per favourite slot: e.g. slot 2 shows "2. " before its phone text, and a slot
        // without a number shows the phone text alone.
        current.topNumbers.forEach { slot ->
            Text(
                text = (slot.slotNumber?.let { "$it. " } ?: "") + resolveText(slot.phone),
                color = LocalWidgetColors.current.textPrimary,
            )
        }
        // The settings, change and buy-again buttons only call the view model; the screen itself
        // navigates nowhere.
        ActionButton(
            onClick = actions::openDetails,
            text = stringResource(R.string.tariff_settings_action),
            modifier = Modifier.fillMaxWidth(),
        )
        ActionButton(
            onClick = viewModel::openSoldeNor,
            text = stringResource(R.string.tariff_change_action),
            modifier = Modifier.fillMaxWidth(),
        )
        // Buying it again is offered while the operator allows it (the item is purchasable); the
        // model then opens the warning for the active tariff.
        if (current.isPurchasable) {
            // The label comes from the item's own buyAgainButtonText, not from a fixed string
            // resource.
            ActionButton(
                onClick = actions::openRemainingUnits,
                text = resolveText(current.buyAgainButtonText),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
