/*
 * Streams bytes from a channel through a javax.crypto Cipher and collects the result in a fresh
 * output object, after block has written to it first. Each pass reads into a borrowed input
 * buffer, flips it, runs update into the output buffer, appends that and compacts. Once input is
 * drained and the stream is done, doFinal finishes the cipher. Both buffers are handed back in
 * finally, even when the cipher throws.
 */
package tls.cipher

import java.nio.ByteBuffer
import javax.crypto.Cipher

private val bufferPool = be.b_2(128, 65536)

/**
 * Performs [cipher] transformation on [channel] data.
 * [block] is invoked on the output before the cipher loop starts.
 */
internal fun cipherLoop(
    channel: kg.j_2,
    cipher: Cipher,
    block: kg.i_2.() -> Unit
): kg.a_2 {
    val cipherInputBuffer = io.ktor.network.util.a_2.a.borrow()
    var cipherOutputBuffer = bufferPool.borrow()
    var outputBufferReusable = true

    try {
        val output = kg.a_2()

        cipherInputBuffer.clear()

        output.block()
        while (true) {
            // A full input buffer skips the read and counts as not at end of stream.
            val endOfStream = if (cipherInputBuffer.hasRemaining()) {
                val oldRemaining = cipherInputBuffer.remaining()
                B9.c_2.B(channel, cipherInputBuffer)
                oldRemaining - cipherInputBuffer.remaining()
            } else {
                0
            } == -1

            cipherInputBuffer.flip()
            // Finishing needs an empty input buffer plus end of stream or channel.F(), so buffered
            // bytes always pass through update first.
            if (cipherInputBuffer.hasRemaining().not() && (endOfStream || channel.F())) {
                cipherInputBuffer.hasRemaining()
                cipherOutputBuffer.hasRemaining()

                val outputSize = cipher.getOutputSize(0)
                if (outputSize == 0) break
                // Final output larger than the pooled buffer goes through the byte-array doFinal
                // instead.
                if (outputSize > cipherOutputBuffer.capacity()) {
                    val finalBytes = cipher.doFinal()
                    E0.o_2.z(output, finalBytes, 0, finalBytes.size)
                    break
                }

                cipherOutputBuffer.clear()
                cipher.doFinal(emptyBuffer, cipherOutputBuffer)
                cipherOutputBuffer.flip()
                if (cipherOutputBuffer.hasRemaining().not()) {
                    val finalBytes = cipher.doFinal()
                    E0.o_2.z(output, finalBytes, 0, finalBytes.size)
                    break
                }

                G3.a_2.e(output, cipherOutputBuffer)
                break
            }

            cipherOutputBuffer.clear()
            // If update could emit more than the pooled buffer holds, a heap buffer of exactly
            // getOutputSize bytes replaces it. The flag then keeps that buffer out of the pool in
            // finally.
            if (cipher.getOutputSize(cipherInputBuffer.remaining()) > cipherOutputBuffer.remaining()) {
                if (outputBufferReusable) bufferPool.N0(cipherOutputBuffer)

                cipherOutputBuffer = ByteBuffer.allocate(cipher.getOutputSize(cipherInputBuffer.remaining()))
                outputBufferReusable = false
            }
            cipher.update(cipherInputBuffer, cipherOutputBuffer)
            cipherOutputBuffer.flip()
            G3.a_2.e(output, cipherOutputBuffer)

            cipherInputBuffer.compact()
        }

        return output
    } finally {
        io.ktor.network.util.a_2.a.N0(cipherInputBuffer)
        if (outputBufferReusable) {
            bufferPool.N0(cipherOutputBuffer)
        }
    }
}
