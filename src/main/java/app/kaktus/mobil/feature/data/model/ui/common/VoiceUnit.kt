package app.kaktus.mobil.feature.data.model.ui.common

import kotlinx.serialization.Serializable
import app.resources.ResourceRefs
import uitext.TitleText
import uitext.resourceText
import usagetext.voiceText

@Serializable
data class VoiceUnit(
    override val amount: Long,
    override val isUnlimited: Boolean,
    val isBlank: Boolean = false,
) : UsageUnit() {

    /**
     * As in SmsUnit, compact differs between shortText and longText; isBlank is passed on
     * unchanged.
     */
    override val shortText: TitleText
        get() = voiceText(amount, compact = false, isUnlimited, isBlank)

    override val longText: TitleText
        get() = voiceText(amount, compact = true, isUnlimited, isBlank)

    override val title: TitleText
        get() = resourceText(ResourceRefs.voice_singular)

    override val label: TitleText
        get() = resourceText(ResourceRefs.voice_title)
}
