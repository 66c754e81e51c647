/*
 * Checks NumberRounding.roundWith. It rounds to hundredths with the passed function, drops
 * trailing zeros and uses the locale's decimal separator.
 */
package numbers

import java.util.Locale
import kotlin.math.ceil
import kotlin.math.round
import org.junit.Assert.assertEquals
import org.junit.Test

class NumberRoundingTest {

    @Test
    fun roundsToHundredthsWithTheGivenFunction() {
        // 5 000 000 / 1 048 576 is about 4.768, which rounds to 4.77; ceil lifts 4.761 to 4.77,
        // where round would give 4.76.
        assertEquals("4.77", NumberRounding.roundWith(5_000_000 / 1048576.0, ::round, Locale.US))
        assertEquals("4.77", NumberRounding.roundWith(4.761, ::ceil, Locale.US))
    }

    @Test
    fun leavesOutTrailingZeros() {
        assertEquals("2.5", NumberRounding.roundWith(2.5, ::round, Locale.US))
        assertEquals("2", NumberRounding.roundWith(2.0, ::round, Locale.US))
    }

    @Test
    fun usesTheLocaleDecimalSeparator() {
        assertEquals("4,77", NumberRounding.roundWith(4.768, ::round, Locale.forLanguageTag("cs-CZ")))
    }
}
