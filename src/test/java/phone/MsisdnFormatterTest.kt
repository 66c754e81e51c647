/*
 * Checks that both MsisdnFormatter.format and formatPhoneNumber split digits into threes from the
 * left, leaving a shorter last group.
 */
package phone

import org.junit.Assert.assertEquals
import org.junit.Test

class MsisdnFormatterTest {
    @Test
    fun groupsDigitsInThrees() {
        assertEquals("421 901 234 567", MsisdnFormatter.format("421901234567"))
        assertEquals("421 90", "42190".formatPhoneNumber())
    }
}
