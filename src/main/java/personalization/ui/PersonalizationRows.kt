/*
 * Adapters that give the personalisation screen's model the names its UI code uses. toolItems lays
 * out one lazy-list item per personalisation item, keyed and drawn through ItemsContent. The
 * remaining members are one-line renames of state fields, row titles, view-model actions and the
 * component's event flow.
 */
package personalization.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageBundleGroup
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageGroupPlaceholder
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageTypedGroup
import dashboard.personalisation.DashboardPersonalisationComponent
import dashboard.personalisation.DashboardPersonalisationViewActions
import dashboard.personalisation.DashboardPersonalisationViewState
import sh.calvin.reorderable.ReorderableLazyListState
import text.TitleText
import ui.arch.eventFlow

/**
 * The reorderable tool rows, one list item per personalisation item in state order, so a row's
 * list index is the item position that onMove receives. The key is the one [ItemsContent] gives
 * its ReorderableItem.
 */
internal fun LazyListScope.toolItems(
    viewState: DashboardPersonalisationViewState,
    listState: ReorderableLazyListState,
    @Suppress("UNUSED_PARAMETER") actions: DashboardPersonalisationViewActions,
) {
    // Read once, so the count, the keys and the rows below all come from the same list.
    val tools = viewState.personalisationItems
    // One ItemsContent is built per call and shared by every row, which it draws by index.
    val rows = ItemsContent(tools, listState, viewState)
    // Keys are the items' toString values, and keys in a lazy list must be unique, so no two items
    // may print the same; the row for position i is ItemsContent invoked with i.
    items(tools.size, key = { tools[it].toString() }) { index -> with(rows) { invoke(index) } }
}

/**
 * Same list as personalisationItems.
 */
internal val DashboardPersonalisationViewState.items get() = personalisationItems

// Row titles under their shrunk names.
internal val DashboardUsageGroupPlaceholder.e: TitleText get() = label
/**
 * Placeholder rows use label, bundle rows use title, and typed rows use typeInfo as their title
 * text.
 */
internal val DashboardUsageBundleGroup.e: TitleText get() = title
internal val DashboardUsageTypedGroup.f: TitleText get() = typeInfo

// The view model's actions under the names the screen calls them by.

/** A tool row dragged from [fromIndex] to [toIndex]. */
internal fun DashboardPersonalisationViewActions.onMove(fromIndex: Int, toIndex: Int) = moveItem(fromIndex, toIndex)

/** The save button: sends the roaming switch and the item order. */
internal fun DashboardPersonalisationViewActions.onSave() = observeData()

/**
 * Back leaves the screen through goBack.
 */
internal fun DashboardPersonalisationViewActions.onBack() = goBack()

/** The error layout's retry repeats the first load. */
internal fun DashboardPersonalisationViewActions.onRetry() = loadDataRoaming()

/**
 * Closes the error dialog through dismissDialog.
 */
internal fun DashboardPersonalisationViewActions.dismissErrorDialog() = dismissDialog()

/**
 * The component's events, read from its eventFlow.
 */
internal val DashboardPersonalisationComponent.events get() = eventFlow

/**
 * Loading status of the screen content.
 */
internal val DashboardPersonalisationViewState.loadingState get() = contentLoadingStatus

/** The screen body under the name [PersonalizationContent] calls it by. */
@Composable
internal fun Content(
    viewState: DashboardPersonalisationViewState,
    actions: DashboardPersonalisationViewActions,
    modifier: Modifier,
) = PersonalizationScreenUi(viewState = viewState, actions = actions, modifier = modifier)
