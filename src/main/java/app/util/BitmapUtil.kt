/*
 * Reports a bitmap's size in bytes. Recycled bitmaps are rejected, and if the platform query
 * fails, an estimate from dimensions and pixel config is used instead.
 */
package app.util

import android.graphics.Bitmap

object BitmapUtil {

    @JvmStatic
    fun sizeOf(value: Bitmap): Int {

        return when {
            value.isRecycled -> throw IllegalStateException(value.run {
                "Cannot obtain size for recycled bitmap: $this " +
                    "[$width x $height] + $config"
            })

            else -> try {
                value.allocationByteCount
            } catch (_: Exception) {
                // Example of the fallback: a 100x50 RGB_565 bitmap gives 100*50*2 = 10000 bytes.
                value.getRawSize()
            }
        }
    }

    private fun Bitmap.getRawSize(): Int {
        return width * height * when (config) {
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
    }
}
