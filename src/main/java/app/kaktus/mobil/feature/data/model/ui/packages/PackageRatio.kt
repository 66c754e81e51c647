package app.kaktus.mobil.feature.data.model.ui.packages

import app.kaktus.mobil.feature.data.model.ui.common.DataUsageUnit
import app.kaktus.mobil.feature.data.model.ui.common.SmsUnit
import app.kaktus.mobil.feature.data.model.ui.common.UsageUnit
import app.kaktus.mobil.feature.data.model.ui.common.VoiceUnit
import kotlinx.serialization.Serializable
import numbermath.RoundingMode
import numbermath.round

@Serializable
data class PackageRatio(val allowed: UsageUnit, val unused: UsageUnit) {
    /**
     * Shared zero-amount ratios, one pair per unit kind; each flagged variant differs from its
     * plain one only in the third constructor argument of both units.
     */
    companion object {
        @JvmField
        val dataRatioFlagged = PackageRatio(DataUsageUnit(0, false, true), DataUsageUnit(0, false, true))
        @JvmField
        val dataRatio = PackageRatio(DataUsageUnit(0, false, false), DataUsageUnit(0, false, false))

        @JvmField
        val voiceRatioFlagged = PackageRatio(VoiceUnit(0, false, true), VoiceUnit(0, false, true))
        @JvmField
        val voiceRatio = PackageRatio(VoiceUnit(0, false, false), VoiceUnit(0, false, false))

        @JvmField
        val smsRatioFlagged = PackageRatio(SmsUnit(0, false, true), SmsUnit(0, false, true))
        @JvmField
        val smsRatio = PackageRatio(SmsUnit(0, false, false), SmsUnit(0, false, false))

    }

    /**
     * Returns the unused share of the allowance, e.g. unused 250 of allowed 1000 gives 0.25 before
     * round(RoundingMode(0)) is applied.
     */
    fun unusedRatio(): Double = when {
        // Checked first, so an unlimited allowance yields 1.0 even when its amount is zero.
        allowed.isUnlimited() -> 1.0
        // Guards the division, returning 0.0 instead of NaN or Infinity for a zero allowance.
        allowed.getAmount() == 0L -> 0.0
        else -> (unused.getAmount().toDouble() / allowed.getAmount().toDouble()).round(RoundingMode(0))
    }
}
