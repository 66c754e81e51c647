/*
 * Defines the charge log filter values and maps the server's event type group onto them.
 */
package obbetra

import app.kaktus.mobil.network.rest.dto.common.EventTypeGroup

/**
 * Event types the charge log can be filtered by. ALL comes first: the filter sheet lists the
 * entries in declaration order and the request maps them by position.
 */
enum class ObbeTraEventType {
    /**
     * Reordering the entries changes both the sheet's order and the meaning of each position in
     * the request.
     */
    ALL,
    VOICE,
    DATA,
    SMS,
    MMS,
    ROAMING,
    AUDIOTEX,
    RECHARGING,
    OTHER;

    companion object {
        /**
         * A group without its own filter (or none at all) is shown as OTHER.
         */
        fun fromDto(group: EventTypeGroup?): ObbeTraEventType = when (group) {
            // Each known group maps to the entry of the same name; null and any other group give
            // OTHER, and ALL is never returned.
            EventTypeGroup.VOICE -> VOICE
            EventTypeGroup.DATA -> DATA
            EventTypeGroup.SMS -> SMS
            EventTypeGroup.MMS -> MMS
            EventTypeGroup.ROAMING -> ROAMING
            EventTypeGroup.AUDIOTEX -> AUDIOTEX
            EventTypeGroup.RECHARGING -> RECHARGING
            else -> OTHER
        }
    }
}
