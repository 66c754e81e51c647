/*
 * Supplies the default TelmeTec resource: a TelmeTecResponseDto built from false, 0.0 and 0.0,
 * wrapped with 0L.
 */
package fallback.defaults

import app.kaktus.mobil.network.rest.dto.response.TelmeTecResponseDto
import inmemorycache.CacheableResource
import inmemorycache.InMemoryCacheManager
import inmemorycache.ResourceFlowCache

class TelmeTecProvider(manager: InMemoryCacheManager) : ResourceFlowCache<TelmeTecResponseDto>(manager) {
    /**
     * Built once per provider, so every produceValue call returns this same instance.
     */
    val telmeTec: CacheableResource<TelmeTecResponseDto> =
        CacheableResource(0L, data = TelmeTecResponseDto(false, 0.0, 0.0))

    override fun produceValue(): CacheableResource<TelmeTecResponseDto> = telmeTec
}
