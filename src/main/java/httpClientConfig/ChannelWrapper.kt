/*
 * Declares one method that wraps a given ByteChannel and returns a ktor WriterJob.
 */
package httpClientConfig

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.WriterJob

interface ChannelWrapper {
    fun wrapChannel(master: ByteChannel): WriterJob
}
