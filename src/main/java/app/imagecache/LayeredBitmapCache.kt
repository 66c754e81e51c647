/*
 * Combines two caches. Reads try the first level and fall back to the second, writes go only to
 * the first level, and trimming reaches both. Keys and extras are converted with toImmutableMap
 * before they are stored.
 */
package app.imagecache

import app.util.toImmutableMap

internal class LayeredBitmapCache(
    private val firstLevel: SimpleBitmapCache,
    private val secondLevel: SizedBitmapCache,
) : BitmapCache {
    override fun trimMemory(level: Int) {
        firstLevel.trimMemory(level = level)
        secondLevel.trimMemory(level = level)
    }

    /**
     * The first level wins, and the second level is consulted only on a miss.
     */
    override fun get(key: BitmapCache.Key): BitmapCache.Value? {
        return firstLevel.get(key)
            ?: secondLevel.get(key)
    }

    override fun put(key: BitmapCache.Key, value: BitmapCache.Value) {
        val immutableKey = BitmapCache.Key(
            key = key.key,
            extras = key.extras.toImmutableMap()
        )
        // Nothing is written to secondLevel here; it receives entries only through what firstLevel
        // passes on.
        firstLevel.put(
            key = immutableKey,
            bitmap = value.bitmap,
            extras = value.extras.toImmutableMap()
        )
    }
}
