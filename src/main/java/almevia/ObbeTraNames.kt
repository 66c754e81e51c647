package almevia

import app.kaktus.mobil.network.rest.dto.common.ObbeTraItemDto
import formatting.formatAmount
import kotlinx.collections.immutable.ImmutableList
import obbetra.ObbeTraEventType
import obbetra.ObbeTraPagedData
import obbetra.ObbeTraRow
import text.TitleText
import text.rawText

// The charge log use case builds its rows and pages under the names below.

/** A record row; [isExpandable] is whether it starts expanded, [details] its label and value lines. */
internal operator fun ObbeTraRow.Record.Companion.invoke(
    isExpandable: Boolean,
    eventType: ObbeTraEventType,
    date: TitleText,
    creditCost: TitleText,
    details: List<Pair<TitleText, TitleText>>,
): ObbeTraRow.Record = ObbeTraRow.Record(
    isExpanded = isExpandable,
    eventType = eventType,
    date = date,
    creditCost = creditCost,
    description = details,
)

/** A page of the log: every item loaded so far and the rows built from them. */
internal fun ObbeTraPagedData(
    completeData: List<ObbeTraItemDto>,
    nextPageHandle: String?,
    sections: ImmutableList<ObbeTraRow>,
): ObbeTraPagedData = ObbeTraPagedData(data = sections, completeData = completeData, nextPageHandle = nextPageHandle)

/** The number a charge went to is its reference. */
internal val ObbeTraItemDto.reference: String? get() = targetMsisdn

/** The server sends no title for an item. */
internal val ObbeTraItemDto.title: String? get() = null

/** An amount the server sends as a number is shown as money, any other text as it is. */
internal fun String.formatAmount(): TitleText = toDoubleOrNull()?.formatAmount() ?: rawText(this)
