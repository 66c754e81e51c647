package datapackage

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import app.kaktus.mobil.android.R
import app.kaktus.mobil.feature.data.model.ui.packages.RenewableData
import app.textfield.ActionButton
import app.textfield.AppTopBar
import datascreen.DataScreenComponent
import soldavia.PackageList
import text.resolveText
import usage.LoadingStatus

/**
 * Data usage and packages (J12), drawn plainly in place of the compiled-form screen in
 * app/product/card: the active packages (a card's switch stops the renewal, its button opens the
 * deactivation), then the offering: the chosen package, the picker, and the purchase, which checks
 * for conflicts before the order summary. Extra data is offered where the data has extra offerings.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DataPackageScreen(feature: DataScreenComponent, modifier: Modifier) {
    val state by feature.stateFlow.collectAsState()
    val viewModel = feature.viewModel
    val errorLayout = state.errorLayout
    Column(modifier = modifier) {
        // The arrow goes back as the system back does: the dashboard tab's stack pops.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        AppTopBar(title = stringResource(R.string.usage_data_title), onBack = { backDispatcher?.onBackPressed() })
        when {
            errorLayout != null -> ErrorContent(errorLayout, onRetry = { viewModel.loadData(true) })
            state.contentLoadingStatus == LoadingStatus.LOADING -> LoadingContent()
            else -> Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                val data = state.contentData
                PackageList(
                    packages = data.packages,
                    onPackageCardClick = viewModel::showSelectedPackage,
                    onPackageClick = viewModel::showPackageDetails,
                    isTurboActive = false,
                )
                Text(
                    text = resolveText(data.validFrom),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                )
                // The chosen package; outlined when a purchase was tried without one.
                data.product?.let { product ->
                    Text(
                        text = resolveText(product.name) + " · " + resolveText(product.price),
                        modifier = Modifier.padding(vertical = 8.dp),
                    )
                }
                ActionButton(
                    onClick = viewModel::openSelectProductFromBottomSheet,
                    text = stringResource(R.string.data_screen_change_package_bottom_sheet_title),
                    modifier = Modifier.fillMaxWidth().let {
                        if (state.showPurchaseErrorBorder) it.border(2.dp, MaterialTheme.colorScheme.error) else it
                    },
                )
                data.validTo?.let { buttonText ->
                    ActionButton(
                        onClick = viewModel::showError,
                        text = resolveText(buttonText),
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        isLoading = state.purchaseButtonState == LoadingStatus.LOADING,
                    )
                }
                if (data is RenewableData && data.extraOffering.isNotEmpty()) {
                    ActionButton(
                        onClick = viewModel::buyExtraData,
                        text = stringResource(R.string.data_screen_buy_extra_data_offering_title),
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    )
                }
                Text(text = resolveText(data.description.completeText), modifier = Modifier.padding(top = 8.dp))
            }
        }
    }
}
