/*
 * Supplies the default number resource: a MsisdnResponseDto built with no arguments and wrapped
 * with 0L.
 */
package fallback.defaults

import app.kaktus.mobil.network.rest.dto.response.MsisdnResponseDto
import inmemorycache.CacheableResource
import inmemorycache.InMemoryCacheManager
import inmemorycache.ResourceFlowCache

class MsisdnProvider(manager: InMemoryCacheManager) : ResourceFlowCache<MsisdnResponseDto>(manager) {
    /**
     * A new instance is built on each call.
     */
    override fun produceValue(): CacheableResource<MsisdnResponseDto> =
        CacheableResource(0L, data = MsisdnResponseDto())
}
