/*
 * Supplies the default general-configuration resource: GeneralConfigResponseDto.DEFAULT wrapped
 * with 0L.
 */
package fallback.defaults

import app.kaktus.mobil.network.rest.dto.response.GeneralConfigResponseDto
import inmemorycache.CacheableResource
import inmemorycache.InMemoryCacheManager
import inmemorycache.ResourceFlowCache

class GeneralConfigProvider(manager: InMemoryCacheManager) : ResourceFlowCache<GeneralConfigResponseDto>(manager) {
    /**
     * Created once when the provider is constructed, and handed back unchanged by every
     * produceValue call.
     */
    val generalConfig: CacheableResource<GeneralConfigResponseDto> =
        CacheableResource(0L, data = GeneralConfigResponseDto.DEFAULT)

    override fun produceValue(): CacheableResource<GeneralConfigResponseDto> = generalConfig
}
