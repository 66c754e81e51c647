/*
 * Gives the same default as LinkedMsisdnProvider in a separate class: a LinkedMsisdnResponseDto
 * built with no arguments and wrapped with 0L.
 */
package fallback.defaults

import app.kaktus.mobil.network.rest.dto.response.LinkedMsisdnResponseDto
import inmemorycache.CacheableResource
import inmemorycache.InMemoryCacheManager
import inmemorycache.ResourceFlowCache

class LinkedMsisdnSecondaryProvider(manager: InMemoryCacheManager) : ResourceFlowCache<LinkedMsisdnResponseDto>(manager) {
    /**
     * Held once per provider and returned unchanged by each produceValue call.
     */
    val linkedMsisdn: CacheableResource<LinkedMsisdnResponseDto> =
        CacheableResource(0L, data = LinkedMsisdnResponseDto())

    override fun produceValue(): CacheableResource<LinkedMsisdnResponseDto> = linkedMsisdn
}
