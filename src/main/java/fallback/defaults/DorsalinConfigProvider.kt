/*
 * Supplies the default Dorsalin configuration resource: an empty list of DorsalinConfigurationDto
 * wrapped with 0L.
 */
package fallback.defaults

import app.kaktus.mobil.network.rest.dto.response.DorsalinConfigurationDto
import inmemorycache.CacheableResource
import inmemorycache.InMemoryCacheManager
import inmemorycache.ResourceFlowCache

class DorsalinConfigProvider(manager: InMemoryCacheManager) : ResourceFlowCache<List<DorsalinConfigurationDto>>(manager) {
    /**
     * Built once per provider, so every produceValue call returns this same instance and not a new
     * one.
     */
    val dorsalinConfig: CacheableResource<List<DorsalinConfigurationDto>> =
        CacheableResource(0L, data = emptyList())

    override fun produceValue(): CacheableResource<List<DorsalinConfigurationDto>> = dorsalinConfig
}
