package app.kaktus.mobil.feature.data.model.ui.common

import kotlinx.serialization.Serializable
import app.resources.ResourceRefs
import text.TitleText
import text.resourceText
import app.format.formatCount

/**
 * isBlank defaults to false, so serialized data without that field still decodes.
 */
@Serializable
data class SmsUnit(
    override val amount: Long,
    override val isUnlimited: Boolean,
    val isBlank: Boolean = false,
) : UsageUnit() {

    /**
     * currency is false here and true in longText, so only the long text carries the unit
     * resource around the same amount.
     */
    override val shortText: TitleText
        get() = formatCount(amount, currency = false, isInfinite = isUnlimited, isUnknown = isBlank)

    override val longText: TitleText
        get() = formatCount(amount, currency = true, isInfinite = isUnlimited, isUnknown = isBlank)

    override val title: TitleText
        get() = resourceText(ResourceRefs.sms_singular)

    override val label: TitleText
        get() = resourceText(ResourceRefs.sms_title)
}
