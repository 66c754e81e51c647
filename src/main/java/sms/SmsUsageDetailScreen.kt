/*
 * Shows the SMS usage screen from the component's view state. The state flow is collected as
 * Compose state, so each new SmsViewState recomposes the column. A top bar with a back action
 * always shows. Below it the code picks, in this order, an error, a full-screen loader, or the
 * refreshable content. The content shows the chosen package, if there is one, and two buttons
 * whose clicks go to the view model. The first buys; the second opens the package picker and is
 * outlined in the error colour while productMissing is set.
 */
package sms

import androidx.compose.foundation.border
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import app.kaktus.mobil.android.R
import app.textfield.ActionButton
import app.textfield.AppTopBar
import contactpermission.SmsComponent
import datapackage.ChosenProductRow
import kotlinx.coroutines.flow.StateFlow
import text.resolveText
import usage.LoadingStatus

/** Text message usage and packages: buy a package, or pick another one. */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SmsUsageDetailScreen(feature: SmsComponent, modifier: Modifier) {
    // The component exposes its state without the SMS type, so it is cast to StateFlow of
    // SmsViewState here; the Suppress annotation covers this unchecked cast.
    val state by (feature.mutableState as StateFlow<SmsViewState>).collectAsState()
    val viewModel = feature.viewModel
    val error = state.error
    Column(modifier = modifier) {
        AppTopBar(title = stringResource(R.string.sms_slang), onBack = viewModel::onBack)
        // The error wins over loading: with both an error and LOADING set, only the error and its
        // retry show. refreshStatus never hides the content; it only drives the pull indicator.
        when {
            error != null -> ErrorContent(error, onRetry = viewModel::onRetry)
            state.loadingStatus == LoadingStatus.LOADING -> LoadingContent()
            // A pull reloads the packages (SmsActionReference's first call, out of the build).
            else -> PullToRefreshBox(
                isRefreshing = state.refreshStatus == LoadingStatus.REFRESHING,
                onRefresh = viewModel::onRefresh,
            ) { Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                // The chosen package, as the card of app/ui/screens/SmsScreenCard.kt shows it: the
                // name on the left, the price with the arrow on the right.
                state.smsData.product?.let { ChosenProductRow(it, R.drawable.arrow_regular, Modifier.padding(bottom = 8.dp)) }
                // This button shows even when no product is chosen, and its click goes straight to
                // onAddProduct.
                ActionButton(
                    onClick = viewModel::onAddProduct,
                    text = stringResource(R.string.empty_sms_buy_data),
                    modifier = Modifier.fillMaxWidth(),
                )
                // Buying with no package chosen outlines the picker, as the data and voice screens do.
                ActionButton(
                    onClick = viewModel::openSelectProductFromBottomSheet,
                    text = stringResource(R.string.data_screen_change_package_bottom_sheet_title),
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp).let {
                        if (state.productMissing) it.border(2.dp, MaterialTheme.colorScheme.error) else it
                    },
                )
            } }
        }
    }
}
