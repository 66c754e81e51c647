/*
 * Runs under Robolectric for a real application Context and checks Cache.isStale and the
 * file-backed Cache opened by name and derived key. An entry is stale when it is null, has no
 * validity, is older than its validity, or was reset. A read returns an entry only with the same
 * key that wrote it. remove deletes the entry from the stored file, so a fresh open misses it.
 */
package cache

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.StorageUtils

@RunWith(RobolectricTestRunner::class)
class CacheTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The key is derived from fixed bytes, so every open in a test uses the same key.
     */
    private val key = StorageUtils.deriveKey("device".toByteArray())

    private fun entry(validitySeconds: Long?, created: Long = System.currentTimeMillis()) =
        QuickLinksCacheEntry(validitySeconds, created, null, emptyList())

    @Test
    fun entryIsStaleWhenMissingExpiredOrReset() {
        assertTrue(Cache.isStale(null))
        assertTrue(Cache.isStale(entry(null)))
        // Created 61 s ago with 60 s validity: 61_000 ms is past 60_000 ms, so the entry is
        // expired.
        assertTrue(Cache.isStale(entry(60, created = System.currentTimeMillis() - 61_000)))

        val fresh = entry(60)
        assertFalse(Cache.isStale(fresh))
        fresh.reset()
        assertTrue(Cache.isStale(fresh))
    }

    @Test
    fun entriesAreReadBackOnlyWithTheSameKey() {
        Cache.open(context, "user", key).put(entry(60))

        // A new open with the same name and key reads the file back. Not stale means the entry was
        // found, since isStale(null) is true.
        assertFalse(Cache.isStale(Cache.open(context, "user", key).get(QuickLinksCacheEntry::class.java)))
        // A key derived from other bytes reads back null.
        assertNull(Cache.open(context, "user", StorageUtils.deriveKey("other".toByteArray())).get(QuickLinksCacheEntry::class.java))
    }

    @Test
    fun removeTakesTheEntryOutOfTheStoredFile() {
        val cache = Cache.open(context, "subscriber", key)
        cache.put(entry(60))

        // The entry key is the class's full name. True here because the entry was present.
        assertTrue(cache.remove(QuickLinksCacheEntry::class.java.name))
        assertNull(Cache.open(context, "subscriber", key).get(QuickLinksCacheEntry::class.java))
    }
}
