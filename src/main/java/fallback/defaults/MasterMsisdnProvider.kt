/*
 * Supplies the default master-number resource: a MasterMsisdnResponseDto built with no arguments
 * and wrapped with 0L.
 */
package fallback.defaults

import app.kaktus.mobil.network.rest.dto.response.MasterMsisdnResponseDto
import inmemorycache.CacheableResource
import inmemorycache.InMemoryCacheManager
import inmemorycache.ResourceFlowCache

class MasterMsisdnProvider(manager: InMemoryCacheManager) : ResourceFlowCache<MasterMsisdnResponseDto>(manager) {
    /**
     * Created once at construction, and every produceValue call returns this same object.
     */
    val masterMsisdn: CacheableResource<MasterMsisdnResponseDto> =
        CacheableResource(0L, data = MasterMsisdnResponseDto())

    override fun produceValue(): CacheableResource<MasterMsisdnResponseDto> = masterMsisdn
}
