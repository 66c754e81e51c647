package mitano

import app.flavor.Flavor
import obbetra.ObbeTraItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import resources.R
import text.TextResource as StringRef
import text.TextBuilder

/**
 * Filters default to every ObbeTraItem entry in declaration order.
 */
data class BottomSheetObbeTraViewState(
    val selected: ObbeTraItem,
    val filters: ImmutableList<ObbeTraItem> = ObbeTraItem.entries.toPersistentList(),
    val title: StringRef = TextBuilder.fromResource(R.string.profile_charge_log_sheet_title),
    val vendor: Flavor,
)
