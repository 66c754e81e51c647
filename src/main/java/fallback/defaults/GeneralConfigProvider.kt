package fallback.defaults

import app.kaktus.mobil.network.rest.dto.response.GeneralConfigResponseDto
import inmemorycache.CacheableResource
import inmemorycache.InMemoryCacheManager
import inmemorycache.ResourceFlowCache

/**
 * Seeds the cache with GeneralConfigResponseDto.DEFAULT at time 0L.
 */
class GeneralConfigProvider(manager: InMemoryCacheManager) : ResourceFlowCache(manager) {
    val generalConfig: CacheableResource<GeneralConfigResponseDto> =
        CacheableResource(0L, data = GeneralConfigResponseDto.DEFAULT)

    /**
     * The declared type is CacheableResource<out Any>, so callers see no GeneralConfigResponseDto
     * type without a cast.
     */
    override fun produceValue(): CacheableResource<out Any> = generalConfig
}
