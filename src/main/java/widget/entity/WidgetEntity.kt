package widget.entity

/**
 * A stored widget configuration; each widget size has its own table.
 */
sealed class WidgetEntity
