/*
 * Extension helpers give the data screen's state, deactivation arguments, package and picker
 * models and text formatter the short names that the view model and callbacks use. Each copy
 * overload changes only the fields it lists and keeps the rest of DataUiState. EmptyDataUpdater is
 * a state-to-state function for switching the empty data screen's selection.
 */
package datascreen

import app.kaktus.mobil.feature.data.model.ui.common.UsageUnit
import app.kaktus.mobil.feature.data.model.ui.packages.DataUIData
import app.kaktus.mobil.feature.data.model.ui.packages.EmptyData
import app.kaktus.mobil.feature.data.model.ui.packages.PackageItem
import app.kaktus.mobil.feature.data.model.ui.packages.PackageRatio
import app.kaktus.mobil.feature.ui.deactivate.DeactivationArgs
import app.kaktus.mobil.feature.ui.deactivate.DeactivationMode
import app.kaktus.mobil.feature.ui.obredex.ObreDexItem
import dashboard.di.ScreenTracker
import formatting.ProductTextFormatter
import packagestate.EmptyPackageSelection
import resources.StringResource
import shared.ProductQuery
import text.TitleText
import ui.error.UiError
import usage.LoadingStatus

// The data screen's view model and callbacks read and write its state under the names below.

val DataUiState.data: DataUIData get() = contentData

/**
 * Replaces only the content data; the status, the error and the flags stay as they were.
 */
fun DataUiState.copy(data: DataUIData): DataUiState = copy(contentData = data)

/** The purchase error border, shown when buying is tried with no product chosen. */
fun DataUiState.copy(showError: Boolean): DataUiState = copy(showPurchaseErrorBorder = showError)

/**
 * Status, error and data change in one copy, so a single state value carries all three; pass a
 * null error to clear a shown error layout.
 */
fun DataUiState.copy(status: LoadingStatus, error: UiError?, data: DataUIData): DataUiState =
    copy(contentLoadingStatus = status, errorLayout = error, contentData = data)

/**
 * Switches the empty data screen between its recurrent and single-use offerings; [emptyData] is
 * the current content.
 */
class EmptyDataUpdater(
    private val recurrent: Boolean,
    private val emptyData: EmptyData,
) : (DataUiState) -> DataUiState {
    // recurrent true selects RECURRENT and false SINGLE_USE; every other EmptyData field comes
    // from the captured emptyData, not from the state passed in, so content placed in the state
    // since then is replaced.
    override fun invoke(state: DataUiState): DataUiState = state.copy(
        data = emptyData.copy(selected = if (recurrent) EmptyPackageSelection.RECURRENT else EmptyPackageSelection.SINGLE_USE),
    )
}

/**
 * The deactivation of a data package: the data [flow], the deactivation mode, the package's units
 * ([productIds]) and its product and instance ids.
 */
internal operator fun DeactivationArgs.Companion.invoke(
    flow: ProductQuery,
    deactivationMode: DeactivationMode,
    productIds: List<UsageUnit>,
    renewalProductId: String,
    renewalProductInstanceId: String,
): DeactivationArgs = DeactivationArgs(flow, deactivationMode, productIds, renewalProductId, renewalProductInstanceId)

/** A package item's unused and allowed units. */
internal val PackageItem.usage: PackageRatio get() = ratio

/** The units still left, which the deactivation lists. */
internal val PackageRatio.unit: UsageUnit get() = unused

/** The picked row's id. */
internal val ObreDexItem.key: String get() = id

/**
 * Both helpers reach the formatter's format overloads, this one for title text and the next for a
 * string resource.
 */
internal fun ProductTextFormatter.formatText(text: TitleText): String = format(text)

internal fun ProductTextFormatter.resolveString(resource: StringResource): String = format(resource)

/** Content is shown: the dashboard tab's back step (as the voice screen's back does). */
internal fun ScreenTracker.trackScreenView() = reset()
