/*
 * Maps a list index to its item, then to that item's value through NullItemKeyLambda.
 */
package tariff.screen

class ItemKeyLambda(
    private val keyOfItem: NullItemKeyLambda,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keyOfItem(item)
    }
}
