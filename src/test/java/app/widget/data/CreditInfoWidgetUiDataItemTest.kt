/*
 * Checks CreditInfoWidgetUiDataItem.fromResponse, which sums only CREDIT items and splits the
 * formatted total into a whole part and a decimal part. The decimal part keeps its separator and
 * is null when the total has no fraction. The default locale is US during each test, so the
 * separator is a dot.
 */
package app.widget.data

import app.kaktus.mobil.network.rest.dto.common.CreditItemDto
import app.kaktus.mobil.network.rest.dto.common.CreditItemType
import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import java.util.Locale
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

class CreditInfoWidgetUiDataItemTest {

    private val defaultLocale = Locale.getDefault()

    @Before
    fun useUsLocale() = Locale.setDefault(Locale.US)

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    private fun item(type: CreditItemType, amount: Double) =
        CreditItemDto(type, amount, Instant.fromEpochMilliseconds(0))

    @Test
    fun onlyCreditItemsAreSummedAndSplitAtTheSeparator() {
        val result = CreditInfoWidgetUiDataItem.fromResponse(
            CreditResponseDto(listOf(item(CreditItemType.CREDIT, 100.25), item(CreditItemType.CREDIT_BONUS, 50.0), item(CreditItemType.CREDIT, 20.0)))
        )

        // 100.25 + 20.0 = 120.25, with the 50.0 CREDIT_BONUS left out, which splits into "120" and
        // ".25".
        assertEquals("120", result.wholePart)
        assertEquals(".25", result.decimalPart)
    }

    @Test
    fun wholeAmountHasNoDecimalPart() {
        val result = CreditInfoWidgetUiDataItem.fromResponse(CreditResponseDto(listOf(item(CreditItemType.CREDIT, 80.0))))

        assertEquals("80", result.wholePart)
        // 80.0 has no fraction, so only the whole part is set.
        assertNull(result.decimalPart)
    }
}
