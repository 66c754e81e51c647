/*
 * Each fetcher yields one ImageResult; a factory returns null to decline data.
 */
package app.imageloader2

import imagerequest.ImageLoaderOptions

interface Fetcher {

    suspend fun fetch(): ImageResult

    fun interface Factory<T : Any> {

        fun create(data: T, options: ImageLoaderOptions): Fetcher?
    }
}
