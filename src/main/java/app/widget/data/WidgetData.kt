package app.widget.data

/**
 * Loaded content of one widget; the kind depends on the widget's size.
 */
sealed class WidgetData
