/*
 * Frames a buffer's contents behind a 24-bit big-endian length and writes both to the sink.
 */
package tls.handshake

import io.ktor.utils.io.core.remaining
import kotlinx.io.Buffer
import kotlinx.io.Sink

class HandshakeRecordWriter : (Sink) -> Unit {
    override operator fun invoke(channel: Sink) {
        val buffer = Buffer()

        // Write message length as 24 bits
        val length = buffer.remaining.toInt()
        // Length 0x012345 writes byte 0x01, then short 0x2345.
        channel.writeByte((length ushr 16 and 0xff).toByte())
        channel.writeShort((length and 0xffff).toShort())

        // Write packet
        channel.transferFrom(buffer)
    }
}
