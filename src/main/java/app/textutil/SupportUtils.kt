/*
 * Stateless helpers for text, charsets, collections and Compose switch colors, plus a small
 * provider class. An instance chosen by kind reads its per-thread value from one of two sources,
 * takes the time from the wall clock, and creates a new empty ArrayList for each newInstance call.
 * The companion also supports a compact open hash table. Its bucket table is a ByteArray,
 * ShortArray or IntArray sized by createBufferOfSize, and findIndex reads and writes it through
 * getEntryAt and setEntryAt, so the same code works for all three widths.
 */
package app.textutil

import android.content.Context
import androidx.compose.runtime.Composable
import app.collections.StackFactory
import app.eventprocessing.LinkUsernameContinuation
import app.eventprocessing.TextReader
import app.eventprocessing.ValueBoxing
import app.graphics.Colors
import app.graphics.UpdateMsisdnLambda
import app.io.ByteSink
import app.io.ByteSource
import app.material.SchemeColors
import app.material.ToggleColors
import app.streams.SourceChecks
import app.support.Provider
import app.tasks.AbortSignal
import app.theme2.WidgetTheme
import app.tokens.ColorKey
import com.google.android.gms.internal.measurement.f5_2
import com.google.android.gms.internal.measurement.g5
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.o4_2
import java.io.File
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * kind is fixed at construction and only picks the branch in currentThreadValue: 1 selects the
 * first source, and every other value selects the second.
 */
open class SupportUtils(val kind: Int) : ValueProvider, LinkUsernameContinuation, Provider {
    override fun currentThreadValue(): Any? = when (kind) {
        1 -> (k4_2.m.get() as o4_2).T()
        else -> (g5.m.get() as f5_2).c()
    }

    /**
     * Wall-clock milliseconds, so the value can jump when the device clock changes; ValueUtils
     * reports time since boot instead.
     */
    override fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Each call returns a new empty ArrayList, never a shared one.
     */
    override fun newInstance(): Any {
        return ArrayList<Any?>()
    }

    companion object {
        // An abort signal raised inside the scope ends the call quietly.
        suspend fun runSuspending(
            await: () -> Unit,
            block: suspend CoroutineScope.() -> Unit
        ) {
            // block runs first and await only after block returns, both inside coroutineScope,
            // which then also waits for any children block launched; exceptions other than
            // AbortSignal still propagate.
            try {
                coroutineScope {
                    block()
                    await()
                }
            } catch (e: AbortSignal) {
            }
        }

        /**
         * Reads the current widget theme and color scheme, so it must run during composition and
         * recomputes when either changes.
         */
        @Composable
        fun createSwitchColors(): ToggleColors {
            val checkedTrackColor = WidgetTheme.LocalWidgetColor.current.checkedTrack.value.packed
            val checkedThumbColor = WidgetTheme.LocalWidgetColor.current.thumb()
            val uncheckedTrackColor = WidgetTheme.LocalWidgetColor.current.uncheckedTrack.value.packed
            val uncheckedThumbColor = WidgetTheme.LocalWidgetColor.current.thumb()
            // This one transparent value fills both the checked border slot and the disabled
            // checked border slot.
            val borderColor = Colors.transparent

            val checkedIconColor = SchemeColors.tokenColor(ColorKey.OnPrimaryContainer)
            val uncheckedBorderColor = SchemeColors.tokenColor(ColorKey.Outline)
            val uncheckedIconColor = SchemeColors.tokenColor(ColorKey.SurfaceContainerHighest)

            // Each disabled color applies an alpha to a scheme token and blends the result over
            // the current surface, giving an opaque color; for example, OnSurface at 0.12 over
            // surface is a track barely tinted from the surface.
            val disabledCheckedThumbColor =
                UpdateMsisdnLambda.blend(
                    Colors.withAlpha(1.0f, SchemeColors.tokenColor(ColorKey.Surface)),
                    SchemeColors.localScheme.current.surface)
            val disabledCheckedTrackColor =
                UpdateMsisdnLambda.blend(
                    Colors.withAlpha(0.12f, SchemeColors.tokenColor(ColorKey.OnSurface)),
                    SchemeColors.localScheme.current.surface)
            val disabledCheckedIconColor =
                UpdateMsisdnLambda.blend(
                    Colors.withAlpha(0.38f, SchemeColors.tokenColor(ColorKey.OnSurface)),
                    SchemeColors.localScheme.current.surface)
            val disabledUncheckedThumbColor =
                UpdateMsisdnLambda.blend(
                    Colors.withAlpha(0.38f, SchemeColors.tokenColor(ColorKey.OnSurface)),
                    SchemeColors.localScheme.current.surface)
            val disabledUncheckedTrackColor =
                UpdateMsisdnLambda.blend(
                    Colors.withAlpha(0.12f, SchemeColors.tokenColor(ColorKey.SurfaceContainerHighest)),
                    SchemeColors.localScheme.current.surface)
            val disabledUncheckedBorderColor =
                UpdateMsisdnLambda.blend(
                    Colors.withAlpha(0.12f, SchemeColors.tokenColor(ColorKey.OnSurface)),
                    SchemeColors.localScheme.current.surface)
            val disabledUncheckedIconColor =
                UpdateMsisdnLambda.blend(
                    Colors.withAlpha(0.38f, SchemeColors.tokenColor(ColorKey.SurfaceContainerHighest)),
                    SchemeColors.localScheme.current.surface)

            // Argument order must match ToggleColors: thumb, track, border and icon, repeated for
            // checked, unchecked, disabled checked and disabled unchecked.
            return ToggleColors(
                checkedThumbColor,
                checkedTrackColor,
                borderColor,
                checkedIconColor,
                uncheckedThumbColor,
                uncheckedTrackColor,
                uncheckedBorderColor,
                uncheckedIconColor,
                disabledCheckedThumbColor,
                disabledCheckedTrackColor,
                borderColor,
                disabledCheckedIconColor,
                disabledUncheckedThumbColor,
                disabledUncheckedTrackColor,
                disabledUncheckedBorderColor,
                disabledUncheckedIconColor
            )
        }

        fun emptyIfNoneLeft(factory: StackFactory): StackFactory {
            // build runs before the size check, so the size tested is the one after building; an
            // empty result is swapped for the shared EMPTY instance and a non-empty one returns
            // the same factory.
            factory.backing.build()
            return if (factory.backing.size <= 0) {
                StackFactory.EMPTY
            } else {
                factory
            }
        }

        /**
         * Only an ASCII a to z first letter is raised, so "élan" and "Apple" come back unchanged;
         * an empty string is returned as is.
         */
        fun capitalize(value: String): String {
            if (value.isEmpty()) {
                return value
            }
            val firstChar = value[0]
            return if (firstChar in 'a'..'z') {
                val uppercaseFirstChar = Character.toUpperCase(firstChar)
                uppercaseFirstChar + value.substring(1)
            } else {
                value
            }
        }

        fun createBufferOfSize(requiredSize: Int): Any {
            // highestOneBit equals the value only for powers of two, so 2, 256 and 1 shl 30 pass
            // while 0, 1, 3 and 1 shl 31 throw.
            if (requiredSize < 2 || requiredSize > 1 shl 30 || Integer.highestOneBit(requiredSize) != requiredSize) {
                throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $requiredSize")
            }
            // The narrowest array that can hold the size is chosen: 256 gives a ByteArray, 512
            // gives a ShortArray and 131072 gives an IntArray; getEntryAt reads the narrow ones
            // unsigned, so a byte slot can still hold 255.
            return if (requiredSize <= 1 shl 8) {
                ByteArray(requiredSize)
            } else if (requiredSize <= 1 shl 16) {
                ShortArray(requiredSize)
            } else {
                IntArray(requiredSize)
            }
        }

        fun decodeToString(
            decoder: CharsetDecoder,
            source: ByteSource
        ): String {
            // The buffer size is a Long, so it is capped at Int.MAX_VALUE before it becomes the
            // builder's starting capacity.
            val out = StringBuilder(minOf(Int.MAX_VALUE.toLong(), source.buffer().size).toInt())

            // UTF-8 takes the TextReader path; every other charset first passes
            // SourceChecks.verify and then has the bytes from ValueBoxing.readByteArray decoded
            // with the decoder's charset.
            when (decoder.charset()) {
                Charsets.UTF_8 -> out.append(TextReader.readString(source))
                else -> {
                    SourceChecks.verify(source)
                    out.append(String(ValueBoxing.readByteArray(source, -1), decoder.charset()))
                }
            }

            return out.toString()
        }

        fun encodeInto(encoder: CharsetEncoder, out: ByteSink, input: CharSequence, startIndex: Int, endIndex: Int) {
            var offset = startIndex
            // Each pass encodes from the current offset to endIndex and writes every resulting
            // byte to out before advancing the offset.
            while (offset < endIndex) {
                val bytes = ValueUtils.encodeToBytes(encoder, input, offset, endIndex)
                out.write(bytes, 0, bytes.size)
                check(bytes.size >= 0)
                offset += bytes.size
            }
        }

        fun isUpperCaseAt(value: String, index: Int): Boolean {
            // Throws for an index outside the string; only ASCII A to Z count, so accented
            // capitals return false.
            val char = value[index]
            return char in 'A'..'Z'
        }

        fun mergeBits(offset: Int, entry: Int, mask: Int): Int {
            // Keeps the bits of offset outside mask and takes the bits inside mask from entry:
            // offset 0xAC, entry 0x03 and mask 0x07 give 0xAB.
            return (offset and mask.inv()) or (entry and mask)
        }

        fun computeCapacity(expectedSize: Int): Int {
            // Small sizes get four times the room and larger ones twice: 10 gives 44 and 100 gives
            // 202.
            val fraction = if (expectedSize < 32) 4 else 2
            return (expectedSize + 1) * fraction
        }

        fun getDataStoreFile(context: Context, filename: String): File {
            // The ".preferences_pb" suffix is appended here, so callers pass the bare store name.
            return ResourceMapper.resolveFile(context, "$filename.preferences_pb")
        }

        // Unlinks the matching entry from its bucket chain and returns its index, or -1 if absent.
        fun findIndex(
            key: Any?,
            value: Any?,
            firstEntry: Int,
            table: Any,
            keys: IntArray,
            entries: Array<Any?>,
            values: Array<Any?>?
        ): Int {
            // firstEntry acts as the bucket mask; with mask 7 and smeared hash 43, the bucket is
            // 3, and a stored value of 0 means the bucket is empty.
            val smearedHash: Int = Hashing.smearedHash(key)
            val tableIndex: Int = smearedHash and firstEntry
            var nextEntry = getEntryAt(tableIndex, table)
            if (nextEntry == 0) {
                return -1
            }

            // Each keys slot packs the upper hash bits above the mask with the next link below it,
            // so comparing upper bits rules out most entries before equals runs; for hash 43 and
            // mask 7, those upper bits are 40.
            val hashPrefix: Int = firstEntry.inv()
            val lowerBitsOfSmearedHash: Int = smearedHash and hashPrefix

            var lastEntryIndex = -1

            while (true) {
                // Links are stored one-based so that 0 can mean the end of the chain; the entry's
                // array index is therefore the link minus one.
                val entryIndex = nextEntry - 1
                val entryHash = keys[entryIndex]
                if ((entryHash and hashPrefix) == lowerBitsOfSmearedHash && Equality.equal(key, entries[entryIndex]) && (values == null || Equality.equal(value, values[entryIndex]))) {
                    val entryNext = entryHash and firstEntry
                    // A match at the head of the chain rewrites the bucket itself; a match further
                    // along rewrites only the low link bits of the previous entry, which keeps
                    // that entry's hash bits.
                    if (lastEntryIndex == -1) {
                        setEntryAt(tableIndex, entryNext, table)
                    } else {
                        keys[lastEntryIndex] = mergeBits(keys[lastEntryIndex], entryNext, firstEntry)
                    }
                    return entryIndex
                }

                val entryNext = entryHash and firstEntry
                if (entryNext == 0) {
                    return -1
                }

                lastEntryIndex = entryIndex
                nextEntry = entryNext
            }
        }

        fun <T> singletonSet(o: T): Set<T> {
            return Collections.singleton(o)
        }

        /**
         * Byte and short slots are masked to read unsigned, so values up to 255 and 65535 come
         * back positive; any other object is cast to IntArray.
         */
        fun getEntryAt(offset: Int, map: Any?): Int {
            return when (map) {
                is ByteArray -> map[offset].toInt() and 255
                is ShortArray -> map[offset].toInt() and 65535
                else -> (map as IntArray)[offset]
            }
        }

        fun setEntryAt(offset: Int, entry: Int, map: Any) {
            // Narrow stores truncate, for example 200 becomes -56 in a ByteArray, and getEntryAt
            // turns it back into 200.
            when (map) {
                is ByteArray -> map[offset] = entry.toByte()
                is ShortArray -> map[offset] = entry.toShort()
                else -> (map as IntArray)[offset] = entry
            }
        }

        fun toLowerAscii(s: String): String {
            // Only ASCII A to Z are lowered; every other character, including non-ASCII capitals,
            // is copied unchanged.
            val builder = StringBuilder(s.length)
            for (i in s.indices) {
                var c = s[i]
                if (c in 'A'..'Z') {
                    c = Character.toLowerCase(c)
                }
                builder.append(c)
            }
            return builder.toString()
        }
    }
}
