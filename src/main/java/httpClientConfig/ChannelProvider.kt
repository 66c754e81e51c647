/*
 * Declares one method that turns a given ByteChannel into a ktor ReaderJob.
 */
package httpClientConfig

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ReaderJob

interface ChannelProvider {
    fun provide(master: ByteChannel): ReaderJob
}
