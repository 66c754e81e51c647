/*
 * Exposes a local file as a file-backed image source read through the system file system,
 * reporting a disk data source.
 */
package app.imageloader2

import android.webkit.MimeTypeMap
import imagerequest.ImageLoaderOptions
import imagesource.DataSource
import imagesource.FileImageSource
import java.io.File
import okio.FileSystem
import okio.Path.Companion.toOkioPath

class FileFetcher(private val file: File) : Fetcher {

    override suspend fun fetch(): ImageResult {
        return SourceResult(
            imageSource = FileImageSource(file.toOkioPath(), FileSystem.SYSTEM, null, null),
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension),
            dataSource = DataSource.DISK
        )
    }

    class Factory : Fetcher.Factory<File> {

        override fun create(data: File, options: ImageLoaderOptions) = FileFetcher(data)
    }
}
