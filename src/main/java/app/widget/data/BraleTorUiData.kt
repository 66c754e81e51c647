package app.widget.data

import text.TextValue
import kotlinx.collections.immutable.ImmutableList

/**
 * Large widget: update time plus the usage and credit items it lists.
 */
data class BraleTorUiData(
    val updatedAt: TextValue,
    val content: ImmutableList<WidgetUiDataItem>,
) : WidgetData() {
    // The large widget reads the items under this name.
    val items: ImmutableList<WidgetUiDataItem> get() = content
}
