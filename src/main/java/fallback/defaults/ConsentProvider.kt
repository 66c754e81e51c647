/*
 * Supplies the default consent resource: a ConsentResponseDto whose consent list is empty, wrapped
 * with 0L.
 */
package fallback.defaults

import app.kaktus.mobil.network.rest.dto.response.ConsentResponseDto
import inmemorycache.CacheableResource
import inmemorycache.InMemoryCacheManager
import inmemorycache.ResourceFlowCache

class ConsentProvider(manager: InMemoryCacheManager) : ResourceFlowCache<ConsentResponseDto>(manager) {
    /**
     * A new resource is created on every call, with consentList set explicitly to an empty list.
     */
    override fun produceValue(): CacheableResource<ConsentResponseDto> =
        CacheableResource(0L, data = ConsentResponseDto(consentList = emptyList()))
}
