/*
 * Maps server usage types to app counter types and turns a raw amount into the unit object that
 * formats it. fromDto translates each DTO constant one to one, usageUnit picks the unit class for
 * each type, and title reads the name off a unit built with amount 0.
 */
package usage

import app.kaktus.mobil.feature.data.model.ui.common.DataRoamingUsageUnit
import app.kaktus.mobil.feature.data.model.ui.common.DataUsageUnit
import app.kaktus.mobil.feature.data.model.ui.common.SmsUnit
import app.kaktus.mobil.feature.data.model.ui.common.UniversalUnit
import app.kaktus.mobil.feature.data.model.ui.common.UsageUnit
import app.kaktus.mobil.feature.data.model.ui.common.VoiceUnit
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import text.TitleText

/**
 * What a usage counter counts. Each type formats its amounts with its own unit (data in bytes,
 * voice, messages); a counter shared by voice and messages, and one the app does not know, is
 * counted in plain units.
 */
enum class UsageType {
    DATA,
    VOICE,
    SMS,
    VOICE_SMS,
    DATA_ROAMING,
    UNKNOWN;

    /**
     * A package's allowance and its remainder both go through here with the same flag; for VOICE
     * the division is integer, so 125 seconds become 2 minutes and 59 seconds become 0.
     */
    fun usageUnit(amount: Long, isUnlimited: Boolean): UsageUnit = when (this) {
        DATA -> DataUsageUnit(amount, isUnlimited)
        DATA_ROAMING -> DataRoamingUsageUnit(amount, isUnlimited)
        // The server counts calls in seconds (UsageItemDto); the unit shows whole minutes.
        VOICE -> VoiceUnit(amount / 60, isUnlimited)
        SMS -> SmsUnit(amount, isUnlimited)
        // A counter shared by voice and messages, and an unrecognised type, both show their raw
        // amount without dividing it.
        VOICE_SMS, UNKNOWN -> UniversalUnit(amount, isUnlimited)
    }

    /**
     * The name of the type, as its unit titles it.
     */
    fun title(): TitleText = usageUnit(0, false).title

    companion object {
        fun fromDto(type: UsageItemDto.Type): UsageType = when (type) {
            UsageItemDto.Type.DATA -> DATA
            UsageItemDto.Type.DATAROAM -> DATA_ROAMING
            UsageItemDto.Type.VOICE -> VOICE
            UsageItemDto.Type.SMS -> SMS
            UsageItemDto.Type.VOICE_SMS -> VOICE_SMS
            UsageItemDto.Type.UNKNOWN -> UNKNOWN
        }
    }
}
