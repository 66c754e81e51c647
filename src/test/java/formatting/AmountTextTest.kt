/*
 * Pins down formatAmount: it rounds to hundredths, then prints no decimals for a whole result and
 * two otherwise, using the locale's separators.
 */
package formatting

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class AmountTextTest {

    @Test
    fun wholeAmountHasNoDecimals() {
        assertEquals("120", formatAmount(120.0, Locale.US))
    }

    @Test
    fun fractionalAmountHasTwoDecimals() {
        assertEquals("120.50", formatAmount(120.5, Locale.US))
    }

    @Test
    fun amountIsRoundedToHundredthsBeforeChoosingDecimals() {
        // 0.999 rounds to 1.00, which is whole, so no decimals are printed; 1234.567 rounds to
        // 1234.57 and gets a grouping comma.
        assertEquals("1", formatAmount(0.999, Locale.US))
        assertEquals("1,234.57", formatAmount(1234.567, Locale.US))
    }

    @Test
    fun separatorsFollowTheLocale() {
        assertEquals("120,50", formatAmount(120.5, Locale.forLanguageTag("cs-CZ")))
    }
}
