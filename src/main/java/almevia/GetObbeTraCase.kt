/*
 * Loads one page of credit events and merges it with the items already loaded, then lays all of
 * them out as dated sections. build passes the previous data's next-page handle as the page token
 * and appends the new page's items to the earlier complete list. It then regroups the whole merged
 * list on every call, so the sections are rebuilt rather than extended. The result holds the
 * merged list and the next cursor, and callers pass it back as previousData to load the following
 * page.
 */
package almevia

import app.kaktus.store.ObbeTraSender
import app.resources.R
import obbetra.ObbeTraEventType
import obbetra.ObbeTraPagedData
import obbetra.ObbeTraRow
import formatting.formatAmount
import kotlinx.collections.immutable.toPersistentList
import formatting.DatePattern
import localization.createInstantFormatter
import text.rawText as textPlain
import text.resourceText as textResource
import formatting.ProductTextFormatter
import kotlinx.datetime.Instant
import usecase.UseCase

class GetObbeTraCase(
    private val repository: ObbeTraSender,
    private val dateFormatter: ProductTextFormatter,
) : UseCase<GetObbeTraCase.Args, ObbeTraPagedData>() {
    override suspend fun build(args: Args): ObbeTraPagedData {
        val dto = repository.sendObbeTra(
            eventType = args.eventTypeFilter,
            dateFrom = args.dateFrom,
            dateTo = args.dateTo,
            pageToken = args.previousData?.nextPageHandle
        )

        // Earlier items come first. A null previousData or a null response adds nothing, so a
        // missing page leaves the earlier list as it was.
        val items =
            args.previousData?.completeData.orEmpty() + dto?.items.orEmpty()

        // The key is the formatted calendar day. groupBy keeps the order in which each key first
        // appears, so two items from one day still end up in the same section even if an item from
        // another day sits between them.
        val itemsBySection = items.groupBy {
            dateFormatter.format(
                createInstantFormatter(
                    it.date,
                    DatePattern.YEAR_NUM_MONTH_DAY
                )
            )
        }

        // Each section is one Header, dated from its first item, followed by one Record per item,
        // so headers and records are interleaved in a single flat list.
        val sections = buildList {
            itemsBySection.forEach { (_, itemsInSection) ->
                add(
                    ObbeTraRow.Header(
                        createInstantFormatter(
                            itemsInSection.first().date,
                            DatePattern.YEAR_NUM_MONTH_DAY
                        )
                    )
                )
                addAll(
                    itemsInSection.map { item ->
                        val type = ObbeTraEventType.fromDto(item.eventType)
                        // Details keep a fixed order of amount, description, reference and title.
                        // Any of them may be missing, so details can be empty.
                        ObbeTraRow.Record(
                            isExpandable = false,
                            eventType = type,
                            date = createInstantFormatter(
                                item.date,
                                DatePattern.YEAR_NUM_MONTH_DAY_HOUR_MINUTE
                            ),
                            creditCost = item.creditCost?.formatAmount() ?: textPlain(""),
                            details = buildList {
                                item.amount?.let { amount ->
                                    add(
                                        textResource(R.string.mycredit_date_detail_amount) to amount.formatAmount()
                                    )
                                }

                                val description = item.description
                                // DATA events never show a description, even when one is present.
                                if (type != ObbeTraEventType.DATA && !description.isNullOrBlank()) {
                                    add(
                                        textResource(R.string.mycredit_date_detail_description) to textPlain(description)
                                    )
                                }

                                val reference = item.reference
                                if (!reference.isNullOrBlank()) {
                                    add(
                                        textResource(R.string.mycredit_date_detail_reference) to textPlain(reference)
                                    )
                                }

                                val title = item.title
                                if (!title.isNullOrBlank()) {
                                    // The title becomes a label with an empty value, so it is
                                    // shown as a row on its own.
                                    add(textPlain(title) to textPlain(""))
                                }
                            },
                        )
                    }
                )
            }
        }.toPersistentList()

        // A blank cursor becomes null. The next call then sends a null page token.
        return ObbeTraPagedData(
            completeData = items,
            nextPageHandle = dto?.paging?.nextCursor?.takeIf { it.isNotBlank() },
            sections = sections,
        )
    }

    companion object {
        /** The case under the names the definitions pass its dependencies by. */
        operator fun invoke(obbeTraSender: ObbeTraSender, productTextFormatter: ProductTextFormatter) =
            GetObbeTraCase(obbeTraSender, productTextFormatter)
    }

    data class Args(
        val eventTypeFilter: ObbeTraEventType,
        val dateFrom: Instant?,
        val dateTo: Instant?,
        val forceSync: Boolean,
        val previousData: ObbeTraPagedData?,
    )
}
