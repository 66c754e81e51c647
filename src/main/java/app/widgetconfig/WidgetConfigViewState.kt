package app.widgetconfig

import app.kaktus.mobil.feature.data.model.ui.user.UserData
import kotlinx.collections.immutable.persistentListOf
import usage.LoadingStatus
import ui.error.UiError
import app.widget.data.SmallWidgetConfigUiData
import app.widget.data.WidgetUiConfigData as WidgetConfigUiData
import app.widget.data.WidgetConfigUiItem
import app.kaktus.mobil.feature.data.model.ui.widgetconfig.WidgetType

/**
 * Defaults describe a medium widget with nothing loaded, no errors, empty small-widget data and no
 * selection.
 */
data class WidgetConfigViewState(
    val widgetType: WidgetType = WidgetType.MEDIUM,
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val userLogoutError: UiError? = null,
    val widgetConfigUiData: WidgetConfigUiData = SmallWidgetConfigUiData(persistentListOf()),
    val selectedItem: Pair<UserData?, WidgetConfigUiItem?> = Pair(null, null),
) {
    /**
     * Only the user half of the pair decides selection; a selected item with a null user still
     * counts as nothing selected.
     */
    val hasSelectedItem = selectedItem.first != null

    /** The configuration data under the name the list reads it by. */
    val uiData: WidgetConfigUiData get() = widgetConfigUiData

    /** The confirm button shows once something is chosen. */
    val showConfirmButton: Boolean get() = hasSelectedItem

    /** The copy the generic failure callback makes: the loading [state] and the error to show. */
    fun copy(state: LoadingStatus, uiError: UiError?) = copy(contentLoadingStatus = state, errorLayout = uiError)
}
