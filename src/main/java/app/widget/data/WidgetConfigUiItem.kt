/*
 * Builds the choices for a small or medium widget from a usage response. The credit always comes
 * first, followed by one WidgetConfigUsageUiItem per counter. The credit object also serves as a
 * comparator, so sorting any list of these items with it moves the credit to the front. Names are
 * TitleText: a string resource for the credit, and the product name or the usage type's title for
 * a counter.
 */
package app.widget.data

import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import app.resources.R
import text.TextBuilder
import text.TitleText
import usage.UsageType as UsageItemType

/**
 * What a small or medium widget can be set to show: the credit or one usage counter of the user.
 */
sealed interface WidgetConfigUiItem {
    /** The text of the item's selectable card. */
    fun getDisplayName(): TitleText
}

/**
 * The credit choice. As a comparator it puts the credit first and keeps the order of the rest.
 */
data object WidgetConfigCreditUiItem : WidgetConfigUiItem, Comparator<WidgetConfigUiItem> {
    override fun getDisplayName(): TitleText = TextBuilder.build(R.string.widget_title_credit_balance)

    /**
     * Boolean compareTo puts false before true, so comparing b's flag with a's gives -1 when only
     * a is the credit. E.g. compare(credit, usage) = false.compareTo(true) = -1, which places the
     * credit first. Two items that are not the credit compare as 0, so a stable sort such as
     * sortedWith keeps their order.
     */
    override fun compare(a: WidgetConfigUiItem, b: WidgetConfigUiItem): Int =
        (b is WidgetConfigCreditUiItem).compareTo(a is WidgetConfigCreditUiItem)
}

/**
 * One usage counter of the user, named by its product.
 */
data class WidgetConfigUsageUiItem(
    val type: UsageType,
    val productInstanceId: String,
    val name: TitleText,
) : WidgetConfigUiItem {

    override fun getDisplayName(): TitleText = name

    /** The kinds of counter a widget can show; GENERAL is a counter the widget cannot store. */
    enum class UsageType { DATA, VOICE, SMS, VOICE_SMS, ROAMING_DATA, GENERAL }

    companion object {
        /**
         * The credit choice followed by one item per usage counter of the response, in response
         * order.
         */
        fun toUsageItems(usageItemResponse: UsageItemResponseDto): List<WidgetConfigUiItem> =
            listOf(WidgetConfigCreditUiItem) + usageItemResponse.items.map {
                // The when below covers every UsageItemType and has no else, so a new
                // UsageItemType value must be mapped there before this compiles.
                val usageType = UsageItemType.fromDto(it.type)
                // The name falls back to usageType.title() when the product name is blank, e.g. a
                // name of only spaces.
                WidgetConfigUsageUiItem(
                    type = when (usageType) {
                        UsageItemType.DATA -> UsageType.DATA
                        UsageItemType.VOICE -> UsageType.VOICE
                        UsageItemType.SMS -> UsageType.SMS
                        UsageItemType.VOICE_SMS -> UsageType.VOICE_SMS
                        UsageItemType.DATA_ROAMING -> UsageType.ROAMING_DATA
                        // A counter of UNKNOWN type still gets an item, as GENERAL.
                        UsageItemType.UNKNOWN -> UsageType.GENERAL
                    },
                    productInstanceId = it.productInstance.id,
                    name = it.product.name.takeIf(String::isNotBlank)?.let(TextBuilder::of) ?: usageType.title(),
                )
            }
    }
}
