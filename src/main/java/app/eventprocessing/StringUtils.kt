/*
 * Holds unrelated helpers that share one class. Instances choose by kind what getValue reads, and
 * they shorten very long stack traces. The companion builds dispatchers and computes label bounds,
 * possibly mirrored. It checks that kotlinx.serialization coders are Json coders and moves
 * serialized values through a single zip entry, returning pooled buffers afterwards. It also
 * drives a layout cursor, tests whether a type is inline, writes into a channel's tail segment and
 * looks up paired string arrays.
 */
package app.eventprocessing

import app.bytes.SegmentRecycler
import app.core.FqNameConstants
import app.dispatch.DispatchQueue
import app.dispatch.Dispatcher
import app.dispatch.Scope
import app.json.CharPool
import app.json.JsonCodec
import app.json.JsonWriter
import app.json.ReadBytePool
import app.json.StreamCharReader
import app.json.WriteBytePool
import app.layout.LayoutCallback
import app.layout.LayoutCursor
import app.naming.ClassIdResolver
import app.resolve.InlineClassChecker
import app.shadow.JsonConfig
import app.stacktrace.ReflectionFactory
import reorderable.JsonReader
import app.util.ComposerUtils
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.internal.measurement.w4_2
import io.ktor.utils.io.r_2
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

open class StringUtils(@JvmField val kind: Int) : ImageTranscoderFactory, ReflectionFactory {
    /**
     * With kind 0 this returns c() of the w4_2 holder's value. Any other kind returns I() of the
     * k4_2 holder's value, converted to Int.
     */
    override fun getValue(): Any? {
        return when(kind) {
            0 -> (w4_2.m.get() as v4_2).c()
            else -> (k4_2.m.get() as o4_2).I().toInt()
        }
    }

    // Keeps the first 512 and the last 512 frames of an overly long trace.
    override fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // The limit 1024 equals the 512 head frames plus the 512 tail frames. For 3000 frames, the
        // result holds frames 0 to 511 followed by frames 2488 to 2999.
        if (stackTrace.size <= 1024) return stackTrace

        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(
            stackTrace, 0,
            trimmed, 0,
            512
        )
        System.arraycopy(
            stackTrace, stackTrace.size - 512, trimmed,
            512, 512
        )

        // The two copies write all 1024 slots between them.
        @Suppress("UNCHECKED_CAST")
        return trimmed as Array<StackTraceElement>
    }

    companion object {
        @JvmStatic
        fun newDispatcher(kind: Int, scope: Scope = Scope.Default) = Dispatcher(kind, scope, DispatchQueue())

        @JvmStatic
        fun computeLabelBounds(
            scope: j1.c_2,
            offset: Int,
            layoutNode: a1.N_2,
            measurable: V0.J_2?,
            isRtl: Boolean,
            width: Int
        ): s0.d_2 {
            // Without a measurable, the bounds start from s0.d_2.e.
            val limitRect = if (measurable != null) measurable.c(layoutNode.b.b(offset)) else s0.d_2.e
            val gap = scope.U0(N.Q0_2.a)
            val left = limitRect.a

            // In RTL both values are mirrored inside width. With width 100, left 10 and gap 4, LTR
            // passes 10 and 14, while RTL passes 86 and 90.
            return s0.d_2.a(
                limitRect,
                if (isRtl) width - left - gap else left,
                if (isRtl) width - left else gap + left,
                10
            )
        }

        @JvmStatic
        fun requireJsonEncoder(encoder: Encoder) =
            check(encoder is sg.q_2) {
                "This serializer can be used only with Json format." +
                        "Expected Encoder to be JsonEncoder, got ${encoder::class}"
            }

        @JvmStatic
        fun requireJsonDecoder(decoder: Decoder): sg.h_2 =
            decoder as? sg.h_2 ?: error("This serializer can be used only with Json format." +
                    "Expected Decoder to be JsonDecoder, got ${decoder::class}")

        @JvmStatic
        fun decodeZipped(value: ByteArray, strategy: KSerializer<*>): Any? {
            // Only the first entry's bytes are read. The entry itself is not inspected.
            return ZipInputStream(ByteArrayInputStream(value)).use { zipInput ->
                zipInput.nextEntry
                BufferedInputStream(zipInput, 8192).use { bufferedInput ->
                    val json = JsonConfig.json
                    val reader = JsonReader(bufferedInput)
                    val charReader = reader.charReader as StreamCharReader
                    try {
                        JsonCodec.decode(json, strategy, reader)
                    } finally {
                        // The finally block returns the reader's byte array to ReadBytePool even
                        // when decoding throws.
                        ReadBytePool.instance.release(charReader.byteBuffer.array())
                    }
                }
            }
        }

        @JvmStatic
        fun encodeZipped(value: Any?, strategy: KSerializer<*>): ByteArray =
            ByteArrayOutputStream().use { byteOut ->
                ZipOutputStream(byteOut).use { zipOut ->
                    zipOut.setLevel(7)
                    // The value goes into one entry, which is the entry decodeZipped reads first.
                    zipOut.putNextEntry(ZipEntry("Entry"))
                    BufferedOutputStream(zipOut, 8192).use { bufferedOut ->
                        val json = JsonConfig.json
                        val writer = JsonWriter(bufferedOut)
                        val bytes = writer.bytes
                        try {
                            JsonCodec.encode(json, writer, strategy, value)
                        } finally {
                            // Buffered output is flushed into the zip stream before the writer's
                            // char and byte buffers go back to their pools.
                            writer.flush()
                            CharPool.instance.release(writer.chars)
                            WriteBytePool.instance.release(bytes)
                        }
                    }
                }
                // This runs after the ZipOutputStream is closed, so the finished archive is
                // complete in byteOut.
                byteOut.toByteArray()
            }

        @JvmStatic
        fun fillUntil(cursor: LayoutCursor, callback: LayoutCallback, index: Int) {
            // The loop stops once index lies strictly between current and end, or once both
            // current and index are 0. With current 0 and index 0 it does not run at all. Each
            // pass advances the cursor, calls onBreak if needsBreak holds at the new position, and
            // then finishes.
            while (!(index > cursor.current && index < cursor.end
                        || (cursor.current == 0 && index == 0))) {
                cursor.advance()

                if (cursor.needsBreak(cursor.current)) callback.onBreak()

                cursor.finish()
            }
        }

        @JvmStatic
        fun isInlineType(type: Af.G_2): Boolean {
            // A type counts as inline when its classifier passes InlineClassChecker and its fq
            // name differs from FqNameConstants.excluded. Otherwise the method recurses into the
            // expanded type only when the classifier is a Ke.a0_2.
            val possibleInlineClass = type.M0().o()
            if (possibleInlineClass == null || !InlineClassChecker.isInlineClass(possibleInlineClass) ||
                ClassIdResolver.fqName(possibleInlineClass as Ke.e_2) == FqNameConstants.excluded) {
                val possibleMaybeInlineTypeAlias = type.M0().o() as? Ke.a0_2
                return possibleMaybeInlineTypeAlias != null &&
                        isInlineType(ComposerUtils.expandedType(possibleMaybeInlineTypeAlias))
            }

            return true
        }

        // Lets the block write into the tail segment, commits the written bytes and flushes.
        @JvmStatic
        suspend fun writeToChannel(
            channel: r_2,
            block: (ByteBuffer) -> Unit
        ) {
            val out = channel.f().buffer

            // A writable segment is requested with 1 as the minimum.
            val current = out.writableSegment(1)

            val writePosition = current.limit
            val writeBuffer1 = current.data
            // The wrap covers the segment's array from its current limit to the end, so block
            // writes straight into segment storage.
            val writeBuffer = ByteBuffer.wrap(
                writeBuffer1,
                writePosition,
                writeBuffer1.size - writePosition
            )

            block(writeBuffer)

            // For example, limit 100 and a final position of 140 give 40 written bytes.
            val written = writeBuffer.position() - writePosition
            // A single written byte is committed immediately, and b() is called.
            if (written == 1) {
                current.limit += written
                out.size += written.toLong()
                channel.b()
                return
            }

            // A count outside 0 to the remaining space throws IllegalStateException.
            check(written >= 0 && written <= writeBuffer1.size - current.limit) {
                "Invalid number of bytes written: $written. Should be in 0.." +
                        "${writeBuffer1.size - current.limit}"
            }
            if (written != 0) {
                current.limit += written
                out.size += written.toLong()
            } else if (current.size() == 0) {
                val prev = current.prev

                out.tail = prev
                if (prev == null) {
                    out.head = null
                } else {
                    prev.next = null
                }

                current.prev = null
                SegmentRecycler.recycle(current)
            }

            channel.b()
        }

        @JvmStatic
        fun findMapped(string: String?, key: Array<String?>, value: Array<String?>): String? {
            // Pairs are compared only up to the shorter array, and == lets a null string match a
            // null key. The value of the first matching key is returned.
            for (i in 0 until minOf(key.size, value.size))
                if (string == key[i]) return value[i]

            return null
        }
    }
}
