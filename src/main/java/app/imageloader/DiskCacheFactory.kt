/*
 * Builds the image HTTP client with a disk cache in an image_cache folder under the app cache
 * directory. The cache size is derived from the size of the volume that holds that folder.
 */
package app.imageloader

import android.os.StatFs
import http.HttpCache
import http.HttpClient
import java.io.File
import kotlin.jvm.internal.Lambda

class DiskCacheFactory(val builder: ImageLoaderFactory.ImageLoaderBuilder) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val clientBuilder = HttpClient.Builder()
        val context = builder.context
        
        val cachePath = File(context.cacheDir, "image_cache")
        // Creates the folder before StatFs reads it, because StatFs needs an existing path. The
        // boolean result is ignored.
        cachePath.mkdirs()

        // 2% of the volume's total size, clamped to 10 MB..250 MB
        val defaultMaxSize = 10 * 1024 * 1024L // 10MB
        var maxSize = defaultMaxSize
        try {
            val stats = StatFs(cachePath.absolutePath)
            // For example, a 64 GB volume gives 1.28 GB, which is capped to 250 MB. A 256 MB
            // volume gives about 5 MB, which is raised to 10 MB. If StatFs throws, the 10 MB
            // default stays.
            maxSize = (0.02 * stats.blockCountLong * stats.blockSizeLong).toLong().coerceIn(10 * 1024 * 1024L, 250 * 1024 * 1024L)
        } catch (e: Exception) {
            // keep the default size
        }

        clientBuilder.cache = HttpCache(cachePath, maxSize)
        return HttpClient(clientBuilder)
    }
}
