/*
 * Entry set that answers membership and removal through the backing map, requiring key and value
 * to match.
 */
package util.collections

internal abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    final override fun contains(element: E): Boolean {
        return (this as MapEntries<K, V>).map.containsEntry(element)
    }

    final override fun remove(element: E): Boolean {
        val map = (this as MapEntries<K, V>).map
        map.checkIsMutable()
        val index = map.findKey(element.key)
        // A key match with a different value leaves the map unchanged and returns false.
        if (index < 0 || map.valuesArray!![index] != element.value) return false
        map.removeKeyAt(index)
        return true
    }
}
