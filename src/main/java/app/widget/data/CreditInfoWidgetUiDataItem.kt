/*
 * Holds the credit balance for widgets, split into whole and decimal strings so the two can be
 * shown apart. It is built from a credit response.
 */
package app.widget.data

import text.TextBuilder
import text.TitleText
import app.kaktus.mobil.network.rest.dto.common.CreditItemType
import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import app.kaktus.mobil.util.NumberFormatStyle
import app.kaktus.mobil.util.NumberFormatter
import app.resources.ResourceRefs
import java.text.DecimalFormatSymbols

data class CreditInfoWidgetUiDataItem(
    val wholePart: String,
    val decimalPart: String? = null,
    val unit: TitleText,
) : WidgetUiDataItem() {
    // The large widget reads the decimal part under this name.
    val fractionPart: String? get() = decimalPart

    companion object {
        /**
         * Sums only CREDIT items and formats the total in CREDIT style, then splits on the default
         * locale's decimal separator. For example, "12,50" with ',' gives wholePart "12" and
         * decimalPart ",50". An empty list formats a zero sum. If the formatted text lacks that
         * separator, wholePart is the whole string and decimalPart is null.
         */
        fun fromResponse(model: CreditResponseDto): CreditInfoWidgetUiDataItem {
            val wholePart = model.items
                .filter { it.type == CreditItemType.CREDIT }
                .sumOf { it.amount }
                .let { NumberFormatter.format(it, NumberFormatStyle.CREDIT) }
                .split(DecimalFormatSymbols.getInstance().decimalSeparator.toString())
                .first()
            // Decimal part keeps its leading separator
            val decimalPart = model.items
                .filter { it.type == CreditItemType.CREDIT }
                .sumOf { it.amount }
                .let { NumberFormatter.format(it, NumberFormatStyle.CREDIT) }
                .split(DecimalFormatSymbols.getInstance().decimalSeparator.toString())
                .getOrNull(1)?.let { DecimalFormatSymbols.getInstance().decimalSeparator.toString() + it }

            // The unit text is the same resource whatever the amount.
            return CreditInfoWidgetUiDataItem(
                wholePart = wholePart,
                decimalPart = decimalPart,
                unit = TextBuilder.fromResource(ResourceRefs.creditUnit),
            )
        }
    }
}
