/*
 * Runs the fetch callback when a resource is missing, expired, or a refresh is forced.
 */
package inmemorycache

import kotlinx.datetime.Clock

abstract class CacheFetcher {
    suspend fun fetchIfNeeded(data: CacheableResource<*>?, forceRefresh: Boolean, fetchCall: suspend () -> Unit) {
        // For example, timeStamp 1000 and ttl 500 stay valid until now reaches 1500.
        val isValid = data?.let { data.timeStamp + data.ttl > Clock.System.now().toEpochMilliseconds() } ?: false
        if (!isValid || forceRefresh) {
            fetchCall()
        }
    }
}
