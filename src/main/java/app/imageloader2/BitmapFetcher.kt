/*
 * Wraps an in-memory Bitmap in a BitmapDrawable bound to the context's resources and reports it as
 * unsampled and from memory. The factory accepts every Bitmap.
 */
package app.imageloader2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import imagerequest.ImageLoaderOptions
import imagesource.DataSource

class BitmapFetcher(private val bitmap: Bitmap, private val options: ImageLoaderOptions) :
    Fetcher {

    override suspend fun fetch(): ImageResult = DrawableResult(
        drawable = BitmapDrawable(options.context.resources, bitmap),
        isSampled = false,
        dataSource = DataSource.MEMORY
    )

    class Factory : Fetcher.Factory<Bitmap> {

        override fun create(data: Bitmap, options: ImageLoaderOptions) =
            BitmapFetcher(data, options)
    }
}
