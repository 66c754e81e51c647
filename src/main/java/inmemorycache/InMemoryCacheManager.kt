/*
 * Collects suspend clearers that clearAll runs in order over a snapshot.
 */
package inmemorycache

class InMemoryCacheManager() {
    val clearers = mutableListOf<suspend () -> Unit>()
    suspend fun clearAll() {
        clearers.toList().forEach { it() }
    }
}
