/*
 * Checks that CREDIT_TOTAL formatting follows the default locale, which each test sets to Germany
 * and restores afterwards.
 */
package format

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class AmountFormatterTest {
    /**
     * Read when JUnit creates the instance, before setLocale runs, so it holds the locale to
     * restore.
     */
    private val saved = Locale.getDefault()

    @Before
    fun setLocale() = Locale.setDefault(Locale.GERMANY)

    @After
    fun restoreLocale() = Locale.setDefault(saved)

    /** The credit box marks the total inside its text, so both must be written alike. */
    @Test
    fun creditTotalIsWrittenLikeTheTotalText() {
        // German grouping uses a dot and the decimal mark is a comma, with two decimals kept.
        assertEquals("1.234,50", AmountFormatter.format(1234.5, AmountFormat.CREDIT_TOTAL))
    }
}
