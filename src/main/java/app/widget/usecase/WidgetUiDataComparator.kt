package app.widget.usecase

import app.widget.data.UsageWidgetUiDataItem

/**
 * Orders usage widget items by the natural order of their type field alone; equal types compare as
 * zero.
 */
internal class WidgetUiDataComparator<T> : Comparator<UsageWidgetUiDataItem> {
   override fun compare(entry1: UsageWidgetUiDataItem, entry2: UsageWidgetUiDataItem): Int {
      return entry1.type.compareTo(entry2.type)
   }
}
