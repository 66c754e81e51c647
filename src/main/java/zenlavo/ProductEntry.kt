/*
 * Equality and copy come from the data class and cover all six fields, so two entries with the
 * same texts but different ids are unequal. label is only another name for title and always yields
 * the same text.
 */
package zenlavo

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import text.TitleText

/**
 * One allowance of a tariff (its data, voice or sms amount) as the tariff card lists it: the unit
 * [title], the amount as [subtitle] and [value], and the text shown after it ([matchByColorCounter]).
 * The list is ordered by [status].
 */
data class ProductEntry(
    val title: TitleText,
    val subtitle: PartiallyFormatedText,
    val value: TitleText,
    val matchByColorCounter: PartiallyFormatedText,
    val id: String,
    val status: ProductStatus?,
) {
    /** The kind of allowance; the declaration order is the order on the card. */
    enum class ProductStatus {
        DATA_AMOUNT,
        VOICE_OR_SMS_AMOUNT,
        VOICE_AMOUNT,
        SMS_AMOUNT,
        /**
         * This is the last constant, so on-net voice rows follow every other kind on the card.
         */
        VOICE_ON_NET,
    }

    /** The label above the value in an attribute row. */
    val label: TitleText
        get() = title
}
