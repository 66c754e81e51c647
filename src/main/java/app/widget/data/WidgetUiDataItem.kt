package app.widget.data

/**
 * One tile of a widget: the credit amount or one usage counter.
 */
sealed class WidgetUiDataItem
