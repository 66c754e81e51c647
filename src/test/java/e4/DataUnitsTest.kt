/*
 * Checks that DataUnits switches from MB to GB at 1024 and that MoneyFormat's GB conversion uses
 * the same factor: 1536 / 1024 gives 1.5.
 */
package e4

import o4.MoneyFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class DataUnitsTest {

    @Test
    fun gigabytesFrom1024MegabytesAndConvertedWithTheSameFactor() {
        assertEquals(DataUnits.Unit.MB, DataUnits.unitOf(BigDecimal("1023.99")))
        assertEquals(DataUnits.Unit.GB, DataUnits.unitOf(BigDecimal("1024")))
        assertEquals("1.5", MoneyFormat.format(MoneyFormat.toGb(BigDecimal("1536"))))
    }
}
