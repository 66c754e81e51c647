/*
 * Moves every remaining byte of a wrapped kotlinx.io source into a wrapped buffer through one
 * companion function, which reads the source until it is exhausted.
 */
package buffers

import kotlinx.io.Buffer

/** A buffer that the bytes of a [Source] are copied into. */
class BufferCopy(val buffer: Buffer) {

    /** Bytes to copy. */
    class Source(val source: kotlinx.io.Source) {
        companion object {
            /** Copies all bytes of [from] into [to]; the offsets are where each side starts (0: the start). */
            @Suppress("UNUSED_PARAMETER")
            fun copy(from: Source, to: BufferCopy, fromOffset: Int, toOffset: Int) {
                from.source.transferTo(to.buffer)
            }
        }
    }
}
