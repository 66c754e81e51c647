/*
 * Turns one usage DTO into a special usage row. The type comes from UsageType.fromDto, the title
 * from the offering's name, the progress from remainingShare and the amount text from the type's
 * usage unit.
 */
package app.kaktus.mobil.feature.data.model.ui.dashboard

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import text.TitleText
import text.toText
import usage.UsageType

/**
 * A special usage counter, shown as a row with a limit bar. [progress] is the share still left,
 * 0.0 to 1.0; tapping the row reports its [type].
 */
@Serializable
data class SpecialUsageItem(
    val type: UsageType,
    @Contextual val title: TitleText,
    val progress: Double,
    val remainingAmount: PartiallyFormatedText,
    val description: PartiallyFormatedText? = null,
) {
    companion object {
        /**
         * The description is always left at its null default.
         */
        fun from(model: UsageItemDto): SpecialUsageItem {
            // Resolved once and used for both the row's type and the unit that formats the
            // remaining amount.
            val type = UsageType.fromDto(model.type)
            return SpecialUsageItem(
                type = type,
                title = model.productOffering.name.toText(),
                progress = remainingShare(model.remaining, model.total, model.isUnlimited),
                remainingAmount = type.usageUnit(model.remaining, model.isUnlimited).formatted,
            )
        }

        /**
         * An unlimited counter is always full; a counter with no allowance is empty instead of
         * dividing by zero; otherwise the share left, kept within 0.0..1.0.
         */
        internal fun remainingShare(remaining: Long, total: Long, isUnlimited: Boolean): Double = when {
            // Example: remaining 250 of 1000 gives 0.25. Remaining 1500 of 1000 is capped at 1.0,
            // and a negative remainder becomes 0.0.
            isUnlimited -> 1.0
            // Checked before the division, so that a zero total never reaches it.
            total == 0L -> 0.0
            else -> (remaining.toDouble() / total).coerceIn(0.0, 1.0)
        }
    }
}
