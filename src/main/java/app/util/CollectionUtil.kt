/*
 * Makes read-only copies of lists and maps, using the shared empty or singleton forms for zero or
 * one element.
 */
package app.util

object CollectionUtil {

    @JvmStatic
    fun <T : Any> toImmutableList(list: ArrayList<T>): List<T> {
        // Lists with two or more elements are copied first, so later changes to the source do not
        // show through the returned view.
        return when (list.size) {
            0 -> emptyList()
            1 -> java.util.Collections.singletonList(list.first())
            else -> java.util.Collections.unmodifiableList(ArrayList(list))
        }
    }

    @JvmStatic
    fun <K : Any, V : Any> toImmutableMap(map: Map<K, V>): Map<K, V> {
        // Copying into a LinkedHashMap keeps the source map's iteration order.
        return when (map.size) {
            0 -> emptyMap()
            1 -> {
                val entry = map.entries.first()
                java.util.Collections.singletonMap(entry.key, entry.value)
            }
            else -> java.util.Collections.unmodifiableMap(LinkedHashMap(map))
        }
    }
}
