/*
 * Supplies the default security-questions resource: a ListOfSecurityQuestionsResponseDto built
 * with no arguments and wrapped with 0L.
 */
package fallback.defaults

import app.kaktus.mobil.network.rest.dto.response.ListOfSecurityQuestionsResponseDto
import inmemorycache.CacheableResource
import inmemorycache.InMemoryCacheManager
import inmemorycache.ResourceFlowCache

class SecurityQuestionsProvider(manager: InMemoryCacheManager) : ResourceFlowCache<ListOfSecurityQuestionsResponseDto>(manager) {
    /**
     * A new default resource is created on every call.
     */
    override fun produceValue(): CacheableResource<ListOfSecurityQuestionsResponseDto> =
        CacheableResource(0L, data = ListOfSecurityQuestionsResponseDto())
}
