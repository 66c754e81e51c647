/*
 * Opens an asset named by a Uri as a buffered byte stream and guesses its mime type from the path.
 * The nested factory accepts only Uris that pass isAssetUri and returns null for any other.
 */
package app.imageloader2

import android.net.Uri
import android.webkit.MimeTypeMap
import imagerequest.ImageLoaderOptions
import imagesource.DataSource
import imagesource.Decoder
import imagesource.ImageSource
import imageutil.getMimeTypeFromUrl
import imageutil.isAssetUri
import okio.buffer
import okio.source

class AssetUriFetcher(private val uri: Uri, private val options: ImageLoaderOptions) :
    Fetcher {

    override suspend fun fetch(): ImageResult {
        // The first path segment is dropped and the rest are rejoined, so segments [a, img, x.png]
        // open the asset "img/x.png".
        val path = uri.pathSegments.drop(1).joinToString(separator = "/")
        val source = options.context.assets.open(path).source().buffer()
        val context = options.context
        return SourceResult(
            imageSource = ImageSource(source, { context.cacheDir }, Decoder()),
            mimeType = getMimeTypeFromUrl(MimeTypeMap.getSingleton(), path),
            dataSource = DataSource.DISK
        )
    }

    class Factory : Fetcher.Factory<Uri> {

        override fun create(data: Uri, options: ImageLoaderOptions) =
            if (data.isAssetUri()) AssetUriFetcher(data, options) else null
    }
}
