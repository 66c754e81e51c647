/*
 * Gives every row index a null content type, whatever the items list holds.
 */
package lists

/** The content type of the rows of a lazy list section ([kind] 1: text rows); they share none. */
class ItemContentType(
    private val kind: Int,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
