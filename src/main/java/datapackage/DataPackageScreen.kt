/*
 * Renders the data usage and packages screen from the component's state flow: an error layout
 * whose retry reloads, a full loading placeholder, or a pull-to-refresh scrolling column. Taps go
 * straight to view model methods by reference, and the screen keeps no state of its own beyond the
 * tooltip state, its coroutine scope and the scroll position. The column reads the current content
 * data and shows its optional rows (special usage, chosen product, a second purchase button, extra
 * data) only where that data has them. ChosenProductRow lays out the chosen package row.
 */
package datapackage

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import app.kaktus.mobil.android.R
import app.kaktus.mobil.feature.data.model.ui.packages.RenewableData
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.product.card.TooltipIconContent
import app.resources.ResourceRefs
import app.textfield.ActionButton
import app.textfield.AppTopBar
import datascreen.DataScreenComponent
import garmelio.SpecialUsageItemsProvider
import soldavia.PackageList
import text.resolveText
import text.stringResource as textResource
import usagecard.SpecialUsageList
import usage.LoadingStatus

/**
 * Data usage and packages, drawn plainly in place of the compiled-form screen in
 * app/product/card: the active packages (a card's switch stops the renewal, its button opens the
 * deactivation), then the offering: the chosen package, the picker, and the purchase, which checks
 * for conflicts before the order summary. Extra data is offered where the data has extra offerings.
 * As the compiled screen (app/product/card/PullToRefreshContent.kt, DataScreenSingletons.kt) has
 * them: a pull reloads with a forced sync, the question icon shows the tooltip, and the special
 * usage items stand above the packages where the data has any.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DataPackageScreen(feature: DataScreenComponent, modifier: Modifier) {
    // collectAsState without an initial value takes the StateFlow's current value and recomposes
    // the screen on each new state.
    val state by feature.stateFlow.collectAsState()
    val viewModel = feature.viewModel
    // Read into a local so the smart cast to non-null holds in the when below; the delegated state
    // property would not allow it.
    val errorLayout = state.errorLayout
    Column(modifier = modifier) {
        // The arrow goes back as the system back does: the dashboard tab's stack pops.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // With no back dispatcher owner in the composition the arrow does nothing.
        AppTopBar(title = stringResource(R.string.usage_data_title), onBack = { backDispatcher?.onBackPressed() })
        // Order matters: an error wins over LOADING, and REFRESHING falls through to the content
        // so the pull indicator shows over it instead of replacing it.
        when {
            // Retry calls loadData with true.
            errorLayout != null -> ErrorContent(errorLayout, onRetry = { viewModel.loadData(true) })
            state.contentLoadingStatus == LoadingStatus.LOADING -> LoadingContent()
            else -> PullToRefreshBox(
                isRefreshing = state.contentLoadingStatus == LoadingStatus.REFRESHING,
                onRefresh = viewModel::onRefresh,
            ) { Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                // contentData is used without a null check; the special usage list shows only when
                // the data also implements SpecialUsageItemsProvider and its items are non-null.
                val data = state.contentData
                // The compiled screen's click handler for these rows captures nothing of the
                // screen, so a tap calls no action here either.
                (data as? SpecialUsageItemsProvider)?.specialUsageItems?.let { items ->
                    SpecialUsageList(data = items, onClick = {}, modifier = Modifier.padding(bottom = 16.dp))
                }
                // Both card taps go to the view model; turbo is always off on this screen.
                PackageList(
                    packages = data.packages,
                    onPackageCardClick = viewModel::showSelectedPackage,
                    onPackageClick = viewModel::showPackageDetails,
                    isTurboActive = false,
                )
                // The validFrom text and the question icon share one row, centred vertically.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = resolveText(data.validFrom),
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp, end = 8.dp),
                    )
                    // The tooltip body is the compiled screen's: the tooltip message, centred.
                    val tooltipState = rememberTooltipState()
                    // The tooltip state is remembered, so an open tooltip survives recomposition.
                    TooltipBox(
                        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                        tooltip = { PlainTooltip { Text(textResource(ResourceRefs.tooltipMessage), textAlign = TextAlign.Center) } },
                        state = tooltipState,
                        modifier = Modifier.testTag("dataTooltip"),
                    ) {
                        // The icon class is called, not passed: its composable invoke is a member.
                        val scope = rememberCoroutineScope()
                        // A fresh TooltipIconContent is built on each recomposition and invoked at
                        // once with the remembered scope and tooltip state.
                        TooltipIconContent(scope, tooltipState)()
                    }
                }
                // The chosen package, laid out as the product card (src/main/kotlin/app/product/card/ProductCard.kt):
                // the name on the left, the price with the row arrow on the right.
                data.product?.let { ChosenProductRow(it, R.drawable.ic_row_arrow, Modifier.padding(vertical = 8.dp)) }
                // Opens the package picker sheet; this is the button that can carry the purchase
                // error border.
                ActionButton(
                    onClick = viewModel::openSelectProductFromBottomSheet,
                    text = stringResource(R.string.data_screen_change_package_bottom_sheet_title),
                    modifier = Modifier.fillMaxWidth().let {
                        // The 2 dp error-coloured border shows while showPurchaseErrorBorder is
                        // true, the flag that DataUiState.copy(showError) writes.
                        if (state.showPurchaseErrorBorder) it.border(2.dp, MaterialTheme.colorScheme.error) else it
                    },
                )
                // The second button appears only when validTo is non-null and uses that value as
                // its label; it shows a spinner while purchaseButtonState is LOADING, the status
                // that SwitchedSupplier kind 0 sets.
                data.validTo?.let { buttonText ->
                    ActionButton(
                        onClick = viewModel::showError,
                        text = resolveText(buttonText),
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        isLoading = state.purchaseButtonState == LoadingStatus.LOADING,
                    )
                }
                // Shown only for RenewableData with at least one extra offering; any other data
                // type never gets this button.
                if (data is RenewableData && data.extraOffering.isNotEmpty()) {
                    ActionButton(
                        onClick = viewModel::buyExtraData,
                        text = stringResource(R.string.data_screen_buy_extra_data_offering_title),
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    )
                }
                // The description closes the column, under every button.
                Text(text = resolveText(data.description.completeText), modifier = Modifier.padding(top = 8.dp))
            } }
        }
    }
}

/** A chosen package as a screen's card shows it: the name on the left, the price with [arrow] on the right. */
@Composable
internal fun ChosenProductRow(product: ProductUI, arrow: Int, modifier: Modifier) {
    // SpaceBetween across the full width pushes the name to the start and the price group to the
    // end.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = resolveText(product.name))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = resolveText(product.price))
            // A null content description marks the arrow as decorative, so accessibility services
            // skip it.
            Icon(painter = painterResource(arrow), contentDescription = null)
        }
    }
}
