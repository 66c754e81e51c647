/*
 * Rows of a list: a Header carries a formatted date title, and a Record carries one event's
 * displayed fields and its expanded state.
 */
package obbetra

import localization.InstantDateFormatter
import text.TitleText
import obbetra.ObbeTraEventType as ChargeEventType

sealed class ObbeTraRow {
    data class Header(val title: InstantDateFormatter) : ObbeTraRow()

    data class Record(
        val isExpanded: Boolean,
        val eventType: ChargeEventType,
        val date: TitleText,
        val creditCost: TitleText,
        val description: List<Pair<TitleText, TitleText>>,
    ) : ObbeTraRow() {
        companion object
    }
}
