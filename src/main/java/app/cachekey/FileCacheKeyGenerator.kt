package app.cachekey

import coil.request.Options
import java.io.File

/**
 * A [CacheKeyGenerator] that returns the [File.getPath], for a [File].
 *
 * @param includeModified Express if the last modified time of the file should be included in the key
 */
class FileCacheKeyGenerator(
    private val includeModified: Boolean,
) : CacheKeyGenerator<File> {
    override fun key(
        data: File,
        options: Options,
    ): String =
        if (includeModified) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
}
