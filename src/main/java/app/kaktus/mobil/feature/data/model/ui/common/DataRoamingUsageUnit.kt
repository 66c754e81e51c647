/*
 * Describes roaming data usage as a serializable UsageUnit whose byte amount is rendered by
 * formatBytes, with isUnlimited and isBlank passed on as its infinite and unknown flags.
 */
package app.kaktus.mobil.feature.data.model.ui.common

import kotlinx.serialization.Serializable
import app.kaktus.mobil.android.R
import text.TitleText
import text.resourceText as textResource
import app.format.sizeUnit
import app.format.formatBytes

@Serializable
data class DataRoamingUsageUnit(
    override val amount: Long,
    override val isUnlimited: Boolean,
    val isBlank: Boolean = false,
    ) : UsageUnit() {
    /**
     * shortText and longText differ only in the currency flag given to formatBytes.
     */
    override val shortText: TitleText
        get() = formatBytes(amount, currency = false, isInfinite = isUnlimited, isUnknown = isBlank)
    override val longText: TitleText
        get() = formatBytes(amount, currency = true, isInfinite = isUnlimited, isUnknown = isBlank)
    /**
     * Only the title resource separates this unit's texts.
     */
    override val title: TitleText
        get() = textResource(R.string.usage_data_roaming_title)
    override val label: TitleText
        get() = sizeUnit(amount, currency = isUnlimited)
}
