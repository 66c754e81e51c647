/*
 * Checks the widget configuration list built from usage data. toUsageItems puts
 * WidgetConfigCreditUiItem first, then one item per usage entry in input order, each with a mapped
 * usage type, the offering id and the offering name as TextValue. WidgetConfigCreditUiItem also
 * serves as the comparator that moves the credit item to the front.
 */
package app.widget.data

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import org.junit.Assert.assertEquals
import org.junit.Test
import text.TextValue

class WidgetConfigUiItemTest {

    private fun usage(type: UsageItemDto.Type, id: String, name: String = "") =
        UsageItemDto(type = type, productOffering = ProductOfferingDto(id = id, name = name))

    @Test
    fun creditComesFirstThenOneItemPerCounterWithItsProduct() {
        val items = WidgetConfigUsageUiItem.toUsageItems(
            UsageItemResponseDto(
                listOf(
                    usage(UsageItemDto.Type.DATAROAM, "p1", "Roaming"),
                    usage(UsageItemDto.Type.VOICE_SMS, "p2", "Talk"),
                    usage(UsageItemDto.Type.UNKNOWN, "p3", "Other"),
                )
            )
        )

        // DATAROAM maps to ROAMING_DATA, VOICE_SMS to VOICE_SMS, and UNKNOWN to GENERAL.
        assertEquals(
            listOf(
                WidgetConfigCreditUiItem,
                WidgetConfigUsageUiItem(WidgetConfigUsageUiItem.UsageType.ROAMING_DATA, "p1", TextValue("Roaming")),
                WidgetConfigUsageUiItem(WidgetConfigUsageUiItem.UsageType.VOICE_SMS, "p2", TextValue("Talk")),
                WidgetConfigUsageUiItem(WidgetConfigUsageUiItem.UsageType.GENERAL, "p3", TextValue("Other")),
            ),
            items,
        )
    }

    @Test
    fun sortingPutsTheCreditFirstAndKeepsTheOtherOrder() {
        val data = WidgetConfigUsageUiItem(WidgetConfigUsageUiItem.UsageType.DATA, "d", TextValue("Data"))
        val sms = WidgetConfigUsageUiItem(WidgetConfigUsageUiItem.UsageType.SMS, "s", TextValue("Sms"))

        // sortedWith is stable, and sms still precedes data in the result. So the comparator only
        // separates the credit item and does not reorder sms and data.
        assertEquals(
            listOf(WidgetConfigCreditUiItem, sms, data),
            listOf(sms, WidgetConfigCreditUiItem, data).sortedWith(WidgetConfigCreditUiItem),
        )
    }
}
