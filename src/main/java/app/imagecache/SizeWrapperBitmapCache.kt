/*
 * Provides a pass-through first level that stores nothing itself. put measures the bitmap and
 * forwards it with its size to delegate, get always misses, and trimMemory does nothing.
 */
package app.imagecache

import android.graphics.Bitmap
import app.util.BitmapUtil

internal class SizeWrapperBitmapCache(
    private val delegate: SizedBitmapCache
) : SimpleBitmapCache {
    override fun trimMemory(level: Int) {
    }

    /**
     * Because this returns null, a layered cache built on it always falls through to its second
     * level.
     */
    override fun get(key: BitmapCache.Key): BitmapCache.Value? {
        // 1st level cache is write only
        return null
    }

    override fun put(
        key: BitmapCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any>
    ) {
        val size = BitmapUtil.sizeOf(bitmap)
        // The size is computed here because the sized delegate's put requires it.
        delegate.put(key, bitmap, extras, size = size)
    }
}
