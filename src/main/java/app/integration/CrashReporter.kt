/*
 * Groups several helpers in one class: a stack-trace compactor that caps repeated frame blocks,
 * thin wrappers that send breadcrumbs and non-fatal exceptions to the Crashlytics singleton, and
 * static helpers for shifting a color's tone, checking arguments, extracting five-bit index
 * segments and raising an applier error.
 */
package app.integration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Crash reporting, with a few unrelated helpers merged in.
 */
class CrashReporter(@JvmField val mode: Int) {

    // Collapses repeated sequences of frames, keeping at most 10 repetitions of each sequence.
    @Suppress("UNCHECKED_CAST")
    fun collapse(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        val lastIndexOf = HashMap<StackTraceElement, Int>()
        val buffer = arrayOfNulls<StackTraceElement>(elements.size)
        var repeats = 1
        var count = 0
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previous = lastIndexOf[element]
            val length = if (previous != null) index - previous else 0
            // A frame seen before at previous proposes a block of length index - previous, which
            // counts only if the next length frames fit in the array and equal those from
            // previous. Trace A B A B A B: at index 2, A was at 0, so length is 2; frames 2..3
            // match 0..1, the block is copied and index jumps to 4.
            val repeated = previous != null && index + length <= elements.size &&
                (0 until length).all { elements[previous + it] == elements[index + it] }
            val next: Int
            if (repeated) {
                // The first occurrence counts as repeat 1, so at most nine further copies are
                // kept; later matching blocks are skipped but still move the index on, and the
                // counter resets only when a frame is copied singly.
                if (repeats < 10) {
                    System.arraycopy(elements, index, buffer, count, length)
                    count += length
                    repeats++
                }
                next = index + length - 1
            } else {
                buffer[count] = elements[index]
                count++
                repeats = 1
                next = index
            }
            // Only a block's first frame gets its position updated, because the rest of the block
            // is skipped.
            lastIndexOf[element] = index
            index = next + 1
        }
        val trimmed = arrayOfNulls<StackTraceElement>(count)
        System.arraycopy(buffer, 0, trimmed, 0, count)
        // When no frame was dropped, the input array itself is returned rather than the copy.
        return if (count < elements.size) trimmed as Array<StackTraceElement> else elements
    }

    fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    fun recordException(error: Throwable) {
        with(FirebaseCrashlytics.getInstance()) {
            recordException(error)
        }
    }

    companion object {
        // Shifts the HCT tone of a color: +5 for light colors, -10 for dark ones, kept within 0..100.
        @JvmStatic
        fun shiftTone(color: Color): Color {
            val hct = floatArrayOf(0f, 0f, 0f)
            ColorUtils.colorToM3HCT(color.toArgb(), hct)
            val tone = hct[2]
            // Example: tone 60 becomes 65, and tone 5 becomes -5, which is clamped to 0; a tone of
            // exactly 50 counts as dark.
            val shiftedTone = (tone + if (tone > 50f) 5f else -10f).coerceIn(0f, 100f)
            return Color(ColorUtils.M3HCTToColor(hct[0], hct[1], shiftedTone))
        }

        @JvmStatic
        fun requireArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int = index shr shift and 0x1f

        @JvmStatic
        fun invalidApplier() {
            throw IllegalStateException("Invalid applier")
        }
    }
}
