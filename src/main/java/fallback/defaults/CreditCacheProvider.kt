/*
 * A keyed cache of CreditResponseDto values by String key; it only fixes MapFlowCache's types.
 */
package fallback.defaults

import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import inmemorycache.InMemoryCacheManager
import inmemorycache.MapFlowCache

class CreditCacheProvider(manager: InMemoryCacheManager) :
    MapFlowCache<String, CreditResponseDto>(manager)
