/*
 * Further stateless helpers for charsets, collection formatting, Android text input, Compose card
 * colors and elevations, and DataStore creation. The ValueUtils instance is a second provider
 * beside SupportUtils: kind 1 or another value picks the per-thread source, time comes from time
 * since boot, and each newInstance call creates an ArrayDeque. Its z3_2 methods give no class
 * support, because a throws and d answers false. The companion helpers keep no shared state, apart
 * from getCachedSelectionColors, which stores its result on the color scheme it read.
 */
package app.textutil

import android.os.SystemClock
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.Composable
import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType
import app.collections.ListBase
import app.corruption.ReplacingCorruptionHandler
import app.datastore.ContextCallback
import app.datastore.DataStoreHolder
import app.eventprocessing.LinkUsernameContinuation
import app.graphics.Colors
import app.graphics.UpdateMsisdnLambda
import app.input.ComposeContentHost
import app.material.ConfirmMsisdnLinkContinuation
import app.material.LinkUsernameLambda
import app.material.SchemeColors
import app.support.Provider
import app.text.TextSpan
import app.theme2.Elevations
import app.tokens.CardTokens
import app.tokens.ColorKey
import app.tokens.RaisedCardTokens
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.Y1_2
import com.google.android.gms.internal.measurement.Z4_2
import com.google.android.gms.internal.measurement.a5_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.r2_2
import com.google.android.gms.internal.measurement.z3_2
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.util.ArrayDeque
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class ValueUtils(val kind: Int) : ValueProvider, LinkUsernameContinuation, z3_2, Provider {
    /**
     * Always throws, so callers must rely on d, which answers false for every class, before ever
     * reaching this.
     */
    override fun a(c: Class<*>): A3_2 {
        error("This should never be called.")
    }

    override fun currentThreadValue(): Any? {
        return when (kind) {
            1 -> (k4_2.m.get() as o4_2).l()
            else -> (a5_2.m.get() as Z4_2).a()
        }
    }

    override fun getCurrentTime(): Long {
        // Counts from boot, including deep sleep, and is unaffected by wall-clock changes, so it
        // suits measuring intervals.
        return SystemClock.elapsedRealtime()
    }

    override fun d(c: Class<*>): Boolean {
        return false
    }

    override fun newInstance(): Any {
        // Each call returns a new empty ArrayDeque.
        return ArrayDeque<Any>()
    }

    companion object {
        fun wrapString(str: String): AndroidContentType {
            // Wraps the single hint in a one-element set; toStringArray reverses this.
            return AndroidContentType(SupportUtils.singletonSet(str))
        }

        fun regionEquals(
            arr: Array<Any?>,
            otherOffset: Int,
            length: Int,
            other: List<Any?>
        ): Boolean {
            // A length mismatch ends the check before any element is read; otherwise elements are
            // compared with equals, starting at otherOffset in arr and at 0 in other.
            if (length != other.size) {
                return false
            }
            for (i in 0 until length) {
                if (arr[otherOffset + i] != other[i]) {
                    return false
                }
            }
            return true
        }

        fun formatCollection(
            arr: Array<Any?>,
            otherOffset: Int,
            length: Int,
            collection: ListBase<*>
        ): String {
            // The capacity guesses about three characters per element plus the brackets; an empty
            // range gives "[]".
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (i in 0 until length) {
                if (i > 0) {
                    builder.append(", ")
                }
                val element: Any? = arr[otherOffset + i]
                // An element that is the collection itself prints as a marker instead of recursing
                // into its own toString.
                builder.append(if ((element === collection)) "(this Collection)" else element)
            }
            return builder.append("]").toString()
        }

        fun Charsets.charsetForName(name: String): Charset {
            // Charset.forName throws for names that are illegal or not supported on this runtime.
            return Charset.forName(name)
        }

        fun fillNull(arr: Array<Any?>, fromIndex: Int, toIndex: Int) {
            // Clears the half-open range, so toIndex itself is left untouched and equal bounds do
            // nothing.
            for (i in fromIndex until toIndex) {
                arr[i] = null
            }
        }

        fun encodeToBytes(
            reusableEncoder: CharsetEncoder,
            input: CharSequence,
            byteArrayStartOffset: Int,
            byteArrayEndOffset: Int
        ): ByteArray {
            // Strings skip the encoder and encode with its charset directly, so the encoder's own
            // state and error settings are not used on this path.
            if (input is String) {
                if (byteArrayStartOffset == 0 && byteArrayEndOffset == input.length) {
                    return input.toByteArray(reusableEncoder.charset())
                }
                val subString = input.substring(byteArrayStartOffset, byteArrayEndOffset)
                return subString.toByteArray(reusableEncoder.charset())
            }

            // Other CharSequences go through the encoder, whose output buffer can be larger than
            // the bytes it holds; the backing array is returned directly only when it is exactly
            // full and starts at 0, and otherwise the remaining bytes are copied.
            val byteBuffer = reusableEncoder.encode(CharBuffer.wrap(input, byteArrayStartOffset, byteArrayEndOffset))
            // cut off space in the byteBuffer we didn't use up
            return if (byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0 && byteBuffer.array().size == byteBuffer.remaining()) {
                byteBuffer.array()
            } else {
                val output = ByteArray(byteBuffer.remaining())
                byteBuffer[output]
                output
            }
        }

        fun ordinalFromInt(index: Int): Int {
            // Maps 0 to 1, 1 to 2 and 2 to 3; any other index, including negatives, falls through
            // to 1.
            for (expectedIndex in intArrayOf(1, 2, 3)) {
                val ordinal = expectedIndex - 1

                if (expectedIndex == 0) {
                    throw NullPointerException()
                }

                if (ordinal == index) {
                    return expectedIndex
                }
            }
            return 1
        }

        fun evaluateHasOwnProperty(target: com.google.android.gms.internal.measurement.l_2?, call: com.google.android.gms.internal.measurement.s_2?, runtime: r2_2?, list: ArrayList<*>?): com.google.android.gms.internal.measurement.q_2? {
            // call, target, runtime and list are asserted non-null, so any null among them throws
            // a NullPointerException.
            val l = call!!.l
            // A property already present under the called name takes precedence and must be an
            // m_2; it then receives the runtime and the arguments unchanged.
            if (target!!.r(l)) {
                val o = target.o(l)
                if (o !is com.google.android.gms.internal.measurement.m_2) {
                    throw IllegalArgumentException("$l is not a function")
                }
                return o.a(runtime, list)
            }
            // Without such a property, the only accepted name is "hasOwnProperty"; any other name
            // throws.
            if (!"hasOwnProperty".equals(l)) {
                throw IllegalArgumentException("Object has no function $l")
            }
            Y1_2.g("hasOwnProperty", 1, list)
            // The first argument is evaluated through the runtime, f turns the result into a key,
            // and whether target.r accepts that key selects q_2.i or q_2.j.
            return if (target.r(runtime!!.b.c(runtime, list!![0] as com.google.android.gms.internal.measurement.q_2).f())) com.google.android.gms.internal.measurement.q_2.i else com.google.android.gms.internal.measurement.q_2.j
        }

        fun toExtractedText(fieldValue: ComposeContentHost): ExtractedText {
            return ExtractedText().apply {
                text = fieldValue.content.text
                startOffset = 0
                // The whole text is always reported, so the end offset is its full length.
                partialEndOffset = fieldValue.content.text.length
                // Per the Android contract, a start offset of -1 marks this as the full text
                // rather than a partial change.
                partialStartOffset = -1
                selectionStart = TextSpan.start(fieldValue.selection)
                selectionEnd = TextSpan.end(fieldValue.selection)
                // Text without a newline is flagged single-line, so an empty field is single-line
                // too.
                flags = if (!fieldValue.content.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            }
        }

        // Builds the default colors once per scheme and caches them on it.
        @Composable
        fun getCachedSelectionColors(): ConfirmMsisdnLinkContinuation {
            val scheme = SchemeColors.localScheme.current
            var colors = scheme.cachedColors
            if (colors == null) {
                val container = ColorKey.SurfaceContainerHighest
                // Colors are, in order: the container, its content color, the disabled container
                // token at its opacity blended over the container, and the content color at 0.38
                // alpha.
                colors = ConfirmMsisdnLinkContinuation(
                    SchemeColors.fromToken(scheme, container),
                    SchemeColors.contentColorFor(scheme, SchemeColors.fromToken(scheme, container)),
                    UpdateMsisdnLambda.blend(
                        Colors.withAlpha(
                            CardTokens.disabledContainerOpacity,
                            SchemeColors.fromToken(scheme, CardTokens.disabledContainerColor)
                        ),
                        SchemeColors.fromToken(scheme, container)
                    ),
                    Colors.withAlpha(0.38f, SchemeColors.contentColorFor(scheme, SchemeColors.fromToken(scheme, container)))
                )
                scheme.cachedColors = colors
            }
            return colors
        }

        // Each set bit in mask takes the token value, every other slot the base value.
        fun shapeWithDefaults(mask: Int): LinkUsernameLambda {
            val fallback = Elevations.base
            // For mask 0x05, bits 1 and 4, container and focus use the tokens and the other four
            // use the base; mask 0 gives all base, and bits above 0x20 are ignored.
            val a = if ((mask and 1) != 0) CardTokens.containerElevation else fallback
            val i = if ((mask and 2) != 0) CardTokens.pressedElevation else fallback
            val g = if ((mask and 4) != 0) CardTokens.focusElevation else fallback
            val h = if ((mask and 8) != 0) CardTokens.hoverElevation else fallback
            val f = if ((mask and 0x10) != 0) CardTokens.draggedElevation else fallback
            val d = if ((mask and 0x20) != 0) CardTokens.disabledElevation else fallback
            return LinkUsernameLambda(a, i, g, h, f, d)
        }

        /**
         * The key repeats cyclically: a five-character message with a two-character key uses key
         * positions 0, 1, 0, 1 and 0. Applying it twice with the same key restores the message,
         * and an empty key with a non-empty message throws an ArithmeticException.
         */
        fun xorString(message: String, keyString: String): String {
            // convert the key to a char[]
            val inputArray: CharArray = keyString.toCharArray()

            // a string builder to store the output
            val stringBuilder = StringBuilder()

            // XOR each character of the message against the inputArray and store it in stringBuilder
            for (i in message.indices) {
                val output = (message[i].code xor inputArray[i % inputArray.size].code).toChar()
                stringBuilder.append(output)
            }

            // return the xor'd string
            return stringBuilder.toString()
        }

        fun charsEqualIgnoreCase(a: Char, b: Char, isPrefix: Boolean): Boolean {
            // Identical characters always match; otherwise isPrefix must be true, and then the
            // characters match if their uppercase forms are equal or if lowercasing those
            // uppercase forms makes them equal.
            return a == b || (isPrefix && (Character.toUpperCase(a) == Character.toUpperCase(b) || Character.toLowerCase(Character.toUpperCase(a)) == Character.toLowerCase(Character.toUpperCase(b))))
        }

        fun createDefaultShape(): LinkUsernameLambda {
            // Same slot order as shapeWithDefaults, but every slot comes from RaisedCardTokens.
            return LinkUsernameLambda(
                RaisedCardTokens.containerElevation,
                RaisedCardTokens.pressedElevation,
                RaisedCardTokens.focusElevation,
                RaisedCardTokens.hoverElevation,
                RaisedCardTokens.draggedElevation,
                RaisedCardTokens.disabledElevation
            )
        }

        fun toStringArray(contentType: ContentType): Array<String> {
            // Throws ClassCastException for a ContentType that is not an AndroidContentType.
            return (contentType as AndroidContentType).b.toTypedArray()
        }


        fun requireNonNullEntry(key: Any?, value: Any?) {
            // The key is checked first, so an entry with both parts null reports the null key.
            key ?: throw NullPointerException("null key in entry: null=$value")
            value ?: throw NullPointerException("null value in entry: $key=null")
        }

        fun charsetName(charset: Charset): String {
            return charset.name()
        }

        fun isWhitespaceOrSpace(c1: Char): Boolean {
            // isWhitespace excludes non-breaking spaces such as U+00A0 while isSpaceChar includes
            // them, so either test alone misses some characters.
            return Character.isWhitespace(c1) || Character.isSpaceChar(c1)
        }

        fun createDataStore(
            filename: String,
            corruptionHandler: ReplacingCorruptionHandler? = null,
        ): DataStoreHolder {
            // Each call makes its own IO scope; SupervisorJob keeps one failed child from
            // cancelling the store's other work.
            val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

            return DataStoreHolder(
                filename,
                corruptionHandler,
                ContextCallback.instance,
                coroutineScope,
            )
        }

        fun requireNonNegative(name: String, value: Int) {
            // Zero is accepted; only values below zero fail.
            require(value >= 0) { "$name cannot be negative but was: $value" }
        }

        fun requireValidRadix(radix: Int) {
            // Accepts 2 through 36 inclusive.
            require(radix in Character.MIN_RADIX..Character.MAX_RADIX) { "radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}" }
        }
    }
}
