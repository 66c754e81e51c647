/*
 * Supplies the default account-values resource: an empty AccountValuesResponseDto wrapped with 0L.
 */
package fallback.defaults

import app.kaktus.mobil.network.rest.dto.response.AccountValuesResponseDto
import inmemorycache.CacheableResource
import inmemorycache.InMemoryCacheManager
import inmemorycache.ResourceFlowCache

class AccountValuesProvider(manager: InMemoryCacheManager) : ResourceFlowCache<AccountValuesResponseDto>(manager) {
    /**
     * Builds a new default instance on every call instead of reusing one.
     */
    override fun produceValue(): CacheableResource<AccountValuesResponseDto> =
        CacheableResource(0L, data = AccountValuesResponseDto())
}
