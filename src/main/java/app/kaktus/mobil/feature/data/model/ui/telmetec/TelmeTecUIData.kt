/*
 * Holds the serializable display state for a usage-limit view: texts, the limit flag, the
 * remaining amount and percentage, optional range bounds and the reset button label, with a blank
 * preset in its companion.
 */
package app.kaktus.mobil.feature.data.model.ui.telmetec

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import kotlinx.serialization.Serializable
import text.TextBuilder
import text.TitleText

/**
 * Since limitUsage and cutoffUsage have defaults, serialized input may omit them and they become
 * 0.0.
 */
@Serializable
data class TelmeTecUIData(
    val title: TitleText,
    val description: TitleText,
    val isLimitActive: Boolean,
    val limitTitle: TitleText,
    val limitUsageRemaining: PartiallyFormatedText,
    val limitUsageRemainingPercent: Double,
    val limitUsageFrom: TitleText?,
    val limitUsageTo: TitleText?,
    val resetLimitButton: TitleText,
    val showShadow: Boolean,
    val limitUsage: Double = 0.0,
    val cutoffUsage: Double = 0.0,
) {
    companion object {
        /**
         * A blank preset with empty texts, null bounds, zero amounts and the limit inactive, yet
         * with showShadow set to true.
         */
        val EMPTY = TelmeTecUIData(
            title = TextBuilder.of(""),
            description = TextBuilder.of(""),
            isLimitActive = false,
            limitTitle = TextBuilder.of(""),
            limitUsageRemaining = PartiallyFormatedText.EMPTY,
            limitUsageRemainingPercent = 0.0,
            limitUsageFrom = null,
            limitUsageTo = null,
            resetLimitButton = TextBuilder.of(""),
            showShadow = true,
            limitUsage = 0.0,
            cutoffUsage = 0.0,
        )
    }
}
