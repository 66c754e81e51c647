package app.widgetconfig

import app.kaktus.mobil.feature.data.model.ui.user.UserData
import kotlinx.collections.immutable.persistentListOf
import usage.LoadingStatus
import ui.error.UiError
import widget.SmallWidgetConfigUiData
import widget.WidgetConfigUiData
import widget.WidgetConfigUiItem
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
}
