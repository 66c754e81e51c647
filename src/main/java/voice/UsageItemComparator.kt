/*
 * Sorts usage items so that higher priority comes first, for example priority 5 before 2.
 */
package voice

import app.kaktus.mobil.network.rest.dto.common.UsageItemDto

class UsageItemComparator : Comparator<UsageItemDto> {
	override fun compare(a: UsageItemDto, b: UsageItemDto): Int {
		// Descending order by priority
		return compareValues(b.priority, a.priority)
	}
}
