/*
 * Copies a ByteBuffer's remaining bytes into an okio Buffer and returns them as an image source
 * with no mime type and a memory data source.
 */
package app.imageloader2

import imagerequest.ImageLoaderOptions
import imagesource.DataSource
import imagesource.ImageSource
import java.nio.ByteBuffer
import okio.Buffer

class ByteBufferFetcher(
    private val buffer: ByteBuffer,
    private val options: ImageLoaderOptions
) : Fetcher {

    override suspend fun fetch(): ImageResult {
        val source = Buffer()
        try {
            source.write(buffer)
        } finally {
            buffer.position(0)
        }
        val context = options.context
        return SourceResult(
            imageSource = ImageSource(source, { context.cacheDir }, null),
            mimeType = null,
            dataSource = DataSource.MEMORY
        )
    }

    class Factory : Fetcher.Factory<ByteBuffer> {

        override fun create(data: ByteBuffer, options: ImageLoaderOptions) =
            ByteBufferFetcher(data, options)
    }
}
