package datapackage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import app.kaktus.mobil.android.R
import app.textfield.ActionButton
import app.textfield.AppTopBar
import datascreen.DataScreenComponent
import usage.LoadingStatus

/** Data usage and packages (J12): buy extra data, or pick another package. */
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
            else -> Column(modifier = Modifier.padding(16.dp)) {
                ActionButton(
                    onClick = viewModel::buyExtraData,
                    text = stringResource(R.string.data_screen_buy_extra_data_offering_title),
                    modifier = Modifier.fillMaxWidth(),
                    isLoading = state.purchaseButtonState == LoadingStatus.LOADING,
                )
                ActionButton(
                    onClick = viewModel::openSelectProductFromBottomSheet,
                    text = stringResource(R.string.data_screen_change_package_bottom_sheet_title),
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                )
            }
        }
    }
}
