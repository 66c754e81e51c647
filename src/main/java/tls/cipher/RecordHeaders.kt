package tls.cipher

import java.nio.ByteBuffer

internal val emptyBuffer: ByteBuffer = ByteBuffer.allocate(0)

/**
 * Writes [n] as a 8-byte representation into [buffer] at [offset].
 */
internal fun writeLongAt(offset: Int, n: Long, buffer: ByteArray) {
    var shift = 56
    var position = offset
    repeat(8) {
        // Big-endian, most significant byte first; the buffer needs offset + 8 bytes.
        buffer[position++] = (n ushr shift).toByte()
        shift -= 8
    }
}

/**
 * Writes [length] as 2-byte header into [aad] at position 11
 */
internal fun writeLengthField(aad: ByteArray, length: Short) {
    var shift = 8
    repeat(2) {
        // Writes bytes 11 and 12, big-endian, so aad needs at least 13 bytes; e.g. 300 writes
        // 0x01, 0x2C.
        aad[11 + it] = (length.toInt() ushr shift).toByte()
        shift -= 8
    }
}
