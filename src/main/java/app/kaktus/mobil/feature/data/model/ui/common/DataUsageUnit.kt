package app.kaktus.mobil.feature.data.model.ui.common

import kotlinx.serialization.Serializable
import resources.Res
import text.TitleText
import text.textResource
import usage.usageLabel
import usage.usageText

/**
 * Usage unit for home data; amount is a Long, formatted by usageText and usageLabel.
 */
@Serializable
data class DataUsageUnit(
    override val amount: Long,
    override val isUnlimited: Boolean,
    override val isBlank: Boolean = false,
) : UsageUnit() {
    /**
     * Recomputed on each read, since getters hold no cached value.
     */
    override val shortText: TitleText
        get() = amount.usageText(
            isLongText = false,
            isUnlimited = isUnlimited,
            isBlank = isBlank,
        )
    override val longText: TitleText
        get() = amount.usageText(
            isLongText = true,
            isUnlimited = isUnlimited,
            isBlank = isBlank,
        )
    override val title: TitleText
        get() = textResource(Res.string.data)
    /**
     * Label ignores isBlank, unlike shortText and longText.
     */
    override val label: TitleText
        get() = amount.usageLabel(isUnlimited = isUnlimited)
}
