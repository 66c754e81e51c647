/*
 * Builds the display texts for a generic usage allowance. A limited short form shows the raw
 * number, and an unlimited one shows an infinity sign. The long form and the label use plural
 * resources chosen by the amount.
 */
package app.kaktus.mobil.feature.data.model.ui.common

import kotlinx.serialization.Serializable
import resources.pluralResource
import resources.PluralResourceRefs
import app.resources.ResourceRefs
import text.TitleText
import text.resourceText
import text.rawText as text

@Serializable
data class UniversalUnit(
    override val amount: Long,
    override val isUnlimited: Boolean,
    val isBlank: Boolean = false,
) : UsageUnit() {
    /**
     * For a limited amount of 5, this yields the bare text 5 with no unit word.
     */
    override val shortText: TitleText
        get() = when {
            !isUnlimited -> text(amount.toString())
            isUnlimited -> text("∞")
            else -> pluralResource(PluralResourceRefs.amountPlurals, amount.toInt(), amount.toString())
        }

    /**
     * The plural form is picked by amount.toInt(), and the amount string is passed in as the
     * argument.
     */
    override val longText: TitleText
        get() = when {
            isUnlimited -> text("∞")
            else -> pluralResource(PluralResourceRefs.amountPlurals, amount.toInt(), amount.toString())
        }

    override val title: TitleText
        get() = resourceText(ResourceRefs.universal_singular)

    override val label: TitleText
        get() = pluralResource(PluralResourceRefs.labelPlurals, amount.toInt())
}
