/*
 * Renders the charge log from the component's state and routes every user action to its view
 * model. A local flag, set through the list callbacks, decides whether the date-range dialog is on
 * screen. The dialog starts from the current filter dates and, on Apply, hands both picked ends to
 * the view model. The body below shows an error, a first-load spinner or the row list, in that
 * order of precedence. The list ends with a button that asks for the next page.
 */
package paymenthistory

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import app.kaktus.mobil.android.R
import app.textfield.AppTopBar
import formatting.DatePattern
import localization.createInstantFormatter
import obbetra.ObbeTraCallbacks
import obbetra.ObbeTraRow
import obbetra.ScreenComponent
import obbetra.pickerMillis
import text.resolveText
import usage.LoadingStatus

/**
 * The charge log: the charges by day, a filter by kind, the date range they fall in (picked
 * in a date-range dialog with Cancel and Apply), and further pages on request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnlinePaymentHistoryScreen(feature: ScreenComponent, modifier: Modifier) {
    // Every state emission recomposes the screen, and the values below are read again from the new
    // state.
    val state by feature.state.collectAsState()
    val viewModel = feature.viewModel
    val error = state.errorMessage
    val pagedData = state.obbeTraPagedData
    // The list's callbacks: focusing the start date opens the date-range picker.
    var pickingDates by remember { mutableStateOf(false) }
    // Remembered without a key, so one callback object lives for the whole composition; it writes
    // the remembered pickingDates state, and that write recomposes the screen to show the dialog.
    val callbacks = remember {
        object : ObbeTraCallbacks {
            override fun focusDateFrom() {
                pickingDates = true
            }
        }
    }
    Column(modifier = modifier) {
        // Back and the filter button are forwarded unchanged; their effects come back only through
        // the state flow.
        AppTopBar(title = stringResource(R.string.profile_charge_log_sheet_title), onBack = viewModel::onBack)
        TextButton(onClick = viewModel::onFilterClick) {
            Text(text = stringResource(R.string.charge_log_filter))
        }
        // The period text is itself the button, so tapping anywhere on the date range opens the
        // picker.
        TextButton(onClick = callbacks::focusDateFrom) {
            // Both ends are formatted with the same YEAR_NUM_MONTH_DAY pattern and filled into the
            // period string's two placeholders, in from-then-to order.
            Text(
                text = stringResource(
                    R.string.charge_log_period,
                    resolveText(createInstantFormatter(state.filter.filterDateFrom, DatePattern.YEAR_NUM_MONTH_DAY)),
                    resolveText(createInstantFormatter(state.filter.filterDateTo, DatePattern.YEAR_NUM_MONTH_DAY)),
                )
            )
        }
        // The dialog exists only while the flag is true; once any button or dismissal clears the
        // flag, it leaves composition.
        if (pickingDates) {
            // Created inside the if, so the picker state is dropped when the dialog closes, and
            // every opening starts again from the current filter rather than from an earlier,
            // abandoned pick.
            val range = rememberDateRangePickerState(
                initialSelectedStartDateMillis = state.filter.filterDateFrom.pickerMillis(),
                initialSelectedEndDateMillis = state.filter.filterDateTo.pickerMillis(),
            )
            // Tapping outside or pressing back only closes the dialog; the filter changes solely
            // through Apply, and Apply's non-null assertions cannot fail because the button stays
            // disabled until both ends are set.
            DatePickerDialog(
                onDismissRequest = { pickingDates = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            pickingDates = false
                            viewModel.onDateRangeSelected(range.selectedStartDateMillis!!, range.selectedEndDateMillis!!)
                        },
                        // Both ends must be picked before the range applies.
                        enabled = range.selectedStartDateMillis != null && range.selectedEndDateMillis != null,
                    ) { Text(text = stringResource(R.string.charge_log_apply)) }
                },
                dismissButton = {
                    TextButton(onClick = { pickingDates = false }) { Text(text = stringResource(R.string.cancelButton)) }
                },
            ) {
                // Weight makes the picker take the height left in the dialog's column, so the
                // buttons stay visible.
                DateRangePicker(state = range, modifier = Modifier.weight(1f))
            }
        }
        when {
            // An error message wins over everything, so the list is hidden even when rows are
            // already loaded; retry is left to the view model.
            error != null -> ErrorContent(error, onRetry = viewModel::onRetry)
            // The full-screen spinner appears only before any row exists; while a later page
            // loads, for example with 20 rows shown, the list stays on screen.
            state.loadingStatus == LoadingStatus.LOADING && pagedData.data.isEmpty() -> LoadingContent()
            else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Headers and records arrive as one flat list in display order, and each row is
                // drawn by its type; no keys are given, so rows are tracked by position.
                items(pagedData.data) { row ->
                    when (row) {
                        is ObbeTraRow.Header -> Text(
                            text = resolveText(row.title),
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(16.dp),
                        )
                        is ObbeTraRow.Record -> Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                            // The date and the credit cost share one line, separated by two
                            // spaces.
                            Text(text = resolveText(row.date) + "  " + resolveText(row.creditCost))
                            // Each description pair becomes its own "label: value" line under the
                            // record.
                            row.description.forEach { (label, value) ->
                                Text(text = resolveText(label) + ": " + resolveText(value))
                            }
                        }
                    }
                }
                // The button is the list's last item and appears only while hasNextPage is true;
                // loading the page is left to the view model.
                if (pagedData.hasNextPage) {
                    item {
                        TextButton(onClick = viewModel::onLoadNextPage) {
                            Text(text = stringResource(R.string.charge_log_more))
                        }
                    }
                }
            }
        }
    }
}
