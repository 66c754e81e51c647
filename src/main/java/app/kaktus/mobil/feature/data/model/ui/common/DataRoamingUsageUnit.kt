package app.kaktus.mobil.feature.data.model.ui.common

import kotlinx.serialization.Serializable
import resources.Res
import text.TitleText
import text.textResource
import usage.usageLabel
import usage.usageText

/**
 * Roaming data counterpart of DataUsageUnit; only the title resource differs, formatting is
 * shared.
 */
@Serializable
data class DataRoamingUsageUnit(
    override val amount: Long,
    override val isUnlimited: Boolean,
    override val isBlank: Boolean = false,
    ) : UsageUnit() {
    /**
     * Short and long texts differ only in isLongText; both honour isUnlimited and isBlank.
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
        get() = textResource(Res.string.data_roaming)
    /**
     * Label ignores isBlank, so a blank unit still gets a label from amount.
     */
    override val label: TitleText
        get() = amount.usageLabel(isUnlimited = isUnlimited)
}
