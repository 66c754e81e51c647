package dashboard

import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Each upstream usage response maps to one Boolean, so every new response re-emits the roaming
 * state, even when it has not changed.
 */
class RoamingFlow(upstream: Flow<UsageItemResponseDto>) : Flow<Boolean> by upstream.map({ it.items.hasRoaming() })

// True when one group of usage items holds both a DATA and a DATAROAM entry.
internal fun List<UsageItemDto>.hasRoaming() =
    groupBy { it.group.key }.values.any { items ->
        items.any { it.type == UsageItemDto.Type.DATA } && items.any { it.type == UsageItemDto.Type.DATAROAM }
    }
