/*
 * The stored request types, one per widget size. The subclass tells the data loading which size to
 * build, and the small and medium ones also carry the stored data type. WidgetRequestDao.getBy
 * builds them from the stored entities.
 */
package app.widget.request

/**
 * What a stored widget asks to be shown, as the widget data loading reads it; [userId] is the
 * contact id of the line the widget shows, which its data is fetched for.
 */
sealed class WidgetRequest {
    /**
     * The id the widget is stored under; getBy looks it up by this id.
     */
    abstract val widgetId: String
    abstract val userId: String
}

/** Large widget: a fixed set of tiles from the line's usage and credit. */
data class CombinedWidgetRequest(
    override val widgetId: String,
    override val userId: String,
) : WidgetRequest()

/** Medium widget: the credit and one usage counter of the given type. */
data class TypedWidgetRequest(
    override val widgetId: String,
    override val userId: String,
    val type: RequestType,
) : WidgetRequest()

/** Small widget: the credit or one usage counter, by type. */
data class SingleTypeWidgetRequest(
    override val widgetId: String,
    override val userId: String,
    val type: RequestType,
) : WidgetRequest()

/** What a small or medium widget shows; the type stored with the widget. */
typealias RequestType = widget.entity.WidgetDataType
