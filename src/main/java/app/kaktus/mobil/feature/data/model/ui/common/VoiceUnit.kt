/*
 * Gives voice allowances their display texts by passing the amount and the unlimited and blank
 * flags to formatAmount, with the title and label taken from fixed voice resources.
 */
package app.kaktus.mobil.feature.data.model.ui.common

import kotlinx.serialization.Serializable
import app.resources.ResourceRefs
import text.TitleText
import text.resourceText
import app.format.formatAmount

@Serializable
data class VoiceUnit(
    override val amount: Long,
    override val isUnlimited: Boolean,
    val isBlank: Boolean = false,
) : UsageUnit() {

    /**
     * As in SmsUnit, currency differs between shortText and longText; isBlank is passed on
     * unchanged.
     */
    override val shortText: TitleText
        get() = formatAmount(amount, currency = false, isInfinite = isUnlimited, isUnknown = isBlank)

    /**
     * This uses the same amount, flags and formatter as shortText, differing only in currency, and
     * it is the text that formatted takes as its first argument.
     */
    override val longText: TitleText
        get() = formatAmount(amount, currency = true, isInfinite = isUnlimited, isUnknown = isBlank)

    override val title: TitleText
        get() = resourceText(ResourceRefs.voice_singular)

    override val label: TitleText
        get() = resourceText(ResourceRefs.voice_title)
}
