/*
 * Supplies the default push-notifications resource: a PushNotificationsResponseDto built with no
 * arguments and wrapped with 0L.
 */
package fallback.defaults

import app.kaktus.mobil.network.rest.dto.response.PushNotificationsResponseDto
import inmemorycache.CacheableResource
import inmemorycache.InMemoryCacheManager
import inmemorycache.ResourceFlowCache

class PushNotificationsProvider(manager: InMemoryCacheManager) : ResourceFlowCache<PushNotificationsResponseDto>(manager) {
    /**
     * Each call builds a new default instance.
     */
    override fun produceValue(): CacheableResource<PushNotificationsResponseDto> =
        CacheableResource(0L, data = PushNotificationsResponseDto())
}
