/*
 * Maps each charge log event type to its string resource for the filter sheet.
 */
package obbetra

import app.kaktus.mobil.android.R

/** The name the charge log filter sheet shows for each event type, in place of the enum's own. */
internal val ObbeTraEventType.titleRes: Int
    get() = when (this) {
        // The when is exhaustive over the enum with no else, so a new entry won't compile until it
        // gets a title here.
        ObbeTraEventType.ALL -> R.string.charge_type_all
        ObbeTraEventType.VOICE -> R.string.charge_type_voice
        ObbeTraEventType.DATA -> R.string.charge_type_data
        ObbeTraEventType.SMS -> R.string.charge_type_sms
        ObbeTraEventType.MMS -> R.string.charge_type_mms
        ObbeTraEventType.ROAMING -> R.string.charge_type_roaming
        ObbeTraEventType.AUDIOTEX -> R.string.charge_type_audiotex
        ObbeTraEventType.RECHARGING -> R.string.charge_type_recharging
        ObbeTraEventType.OTHER -> R.string.charge_type_other
    }
