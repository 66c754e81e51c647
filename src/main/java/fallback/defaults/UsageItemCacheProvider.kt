/*
 * A keyed cache of UsageItemResponseDto values by String key; it only fixes MapFlowCache's types.
 */
package fallback.defaults

import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import inmemorycache.InMemoryCacheManager
import inmemorycache.MapFlowCache

class UsageItemCacheProvider(manager: InMemoryCacheManager) :
    MapFlowCache<String, UsageItemResponseDto>(manager)
