/*
 * Holds one page of display rows, the raw items, and the handle used to request the following
 * page.
 */
package obbetra

import app.kaktus.mobil.network.rest.dto.common.ObbeTraItemDto
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ObbeTraPagedData(
    val data: ImmutableList<ObbeTraRow> = persistentListOf(),
    val completeData: List<ObbeTraItemDto> = persistentListOf(),
    val nextPageHandle: String? = null,
) {
    /**
     * A null, empty or blank handle means there is no further page to load.
     */
    val hasNextPage: Boolean = !(nextPageHandle.isNullOrBlank())
}
