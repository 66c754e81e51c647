/*
 * Implements a first-level LRU cache bounded by the total bitmap size that BitmapUtil.sizeOf
 * reports. Every entry that leaves the LRU, whether it is evicted, replaced, removed or trimmed,
 * is handed to delegate through entryRemoved, so delegate collects what this level drops. A bitmap
 * larger than the whole LRU bypasses it and goes straight to delegate.
 */
package app.imagecache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import androidx.collection.LruCache
import app.util.BitmapUtil

internal class SizeLimitedBitmapCache(
    maxSize: Int,
    private val delegate: SizedBitmapCache
) : SimpleBitmapCache {
    private val lruCache: SizedLruCache = SizedLruCache(maxSize)

    override fun trimMemory(level: Int) {
        when {
            // trimToSize(-1) empties the cache completely, pushing every entry to delegate through
            // entryRemoved.
            level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> lruCache.trimToSize(maxSize = -1)
            // Levels from RUNNING_LOW up to just below UI_HIDDEN halve the held size, so 8 MB held
            // is trimmed to 4 MB. Levels below RUNNING_LOW, and those from UI_HIDDEN up to below
            // BACKGROUND, do nothing.
            level in ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW until ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> {
                val size = lruCache.size()
                lruCache.trimToSize(maxSize = size / 2)
            }
        }
    }

    override fun get(key: BitmapCache.Key): BitmapCache.Value? {
        val sizedBitmap = lruCache.get(key)
            ?: return null

        return BitmapCache.Value(
            bitmap = sizedBitmap.bitmap,
            extras = sizedBitmap.extras
        )
    }

    override fun put(key: BitmapCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = BitmapUtil.sizeOf(bitmap)
        val maxSize = lruCache.maxSize()
        // A bitmap exactly equal to maxSize still fits. With a 4 MB limit, a 5 MB bitmap takes the
        // else branch.
        if (size <= maxSize) {
            lruCache.put(
                key = key,
                value = SizedBitmap(
                    bitmap = bitmap,
                    extras = extras,
                    size = size
                )
            )
        } else {
            // Removing a stale entry under the same key fires entryRemoved, so delegate receives
            // the old bitmap before the new one.
            lruCache.remove(key)
            delegate.put(key, bitmap, extras, size)
        }
    }

    private class SizedBitmap(
        val bitmap: Bitmap,
        val extras: Map<String, Any>,
        val size: Int,
    )

    /**
     * This is an inner class so that entryRemoved can reach the outer delegate.
     */
    private inner class SizedLruCache(maxSize: Int) :
        LruCache<BitmapCache.Key, SizedBitmap>(maxSize) {
        /**
         * Sizes are counted in BitmapUtil.sizeOf units, so maxSize is in the same units.
         */
        override fun sizeOf(key: BitmapCache.Key, value: SizedBitmap): Int {
            return value.size
        }

        /**
         * This also runs for explicit removals and for replacements by put, where evicted is
         * false; in every case the old bitmap moves to delegate.
         */
        override fun entryRemoved(
            evicted: Boolean,
            key: BitmapCache.Key,
            oldValue: SizedBitmap,
            newValue: SizedBitmap?
        ) {
            delegate.put(
                key = key,
                bitmap = oldValue.bitmap,
                extras = oldValue.extras,
                size = oldValue.size
            )
        }
    }
}
