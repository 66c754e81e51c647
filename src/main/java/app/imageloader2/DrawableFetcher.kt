/*
 * Returns a Drawable unchanged, except that a VectorDrawable or an f3.b_2 is first drawn into a
 * bitmap by convertToBitmap, using the options' config, size, scale and inexact-size flag.
 */
package app.imageloader2

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import imagerequest.ImageLoaderOptions
import imagesource.DataSource
import imageutil.convertToBitmap

class DrawableFetcher(
    private val drawable: Drawable,
    private val options: ImageLoaderOptions
) : Fetcher {

    override suspend fun fetch(): ImageResult {
        val isVector = ((drawable is VectorDrawable) || (drawable is f3.b_2))
        val finalDrawable =
            if (isVector) BitmapDrawable(
                options.context.resources,
                convertToBitmap(drawable, options.config, options.size, options.scale, options.allowInexactSize)
            ) else drawable
        // isSampled follows isVector: it is true only when the drawable was rasterised here, and
        // false when the original drawable passes through.
        return DrawableResult(
            drawable = finalDrawable,
            isSampled = isVector,
            dataSource = DataSource.MEMORY
        )
    }

    class Factory : Fetcher.Factory<Drawable> {

        override fun create(data: Drawable, options: ImageLoaderOptions) =
            DrawableFetcher(data, options)
    }
}
