package app.kaktus.mobil.feature.data.model.ui.common

import kotlinx.serialization.Serializable
import app.resources.ResourceRefs
import uitext.TitleText
import uitext.resourceText
import usagetext.smsText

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
     * compact is false here and true in longText, so the two texts may differ in form for the same
     * amount.
     */
    override val shortText: TitleText
        get() = smsText(amount, compact = false, isUnlimited, isBlank)

    override val longText: TitleText
        get() = smsText(amount, compact = true, isUnlimited, isBlank)

    override val title: TitleText
        get() = resourceText(ResourceRefs.sms_singular)

    override val label: TitleText
        get() = resourceText(ResourceRefs.sms_title)
}
