/*
 * Models home data usage as a serializable UsageUnit; every text is computed in a getter, so the
 * texts always follow the current amount and flags.
 */
package app.kaktus.mobil.feature.data.model.ui.common

import kotlinx.serialization.Serializable
import app.kaktus.mobil.android.R
import text.TitleText
import text.resourceText as textResource
import app.format.sizeUnit
import app.format.formatBytes

/**
 * Usage unit for home data; amount is a Long, formatted by formatBytes and sizeUnit.
 */
@Serializable
data class DataUsageUnit(
    override val amount: Long,
    override val isUnlimited: Boolean,
    val isBlank: Boolean = false,
) : UsageUnit() {
    /**
     * isBlank defaults to false and reaches formatBytes as isUnknown, beside isUnlimited as
     * isInfinite.
     */
    override val shortText: TitleText
        get() = formatBytes(amount, currency = false, isInfinite = isUnlimited, isUnknown = isBlank)
    /**
     * Same inputs as shortText, except currency is true.
     */
    override val longText: TitleText
        get() = formatBytes(amount, currency = true, isInfinite = isUnlimited, isUnknown = isBlank)
    override val title: TitleText
        get() = textResource(R.string.usage_data_title)
    /**
     * The label depends only on amount and isUnlimited, so isBlank does not affect it.
     */
    override val label: TitleText
        get() = sizeUnit(amount, currency = isUnlimited)
}
