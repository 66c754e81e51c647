/*
 * Looks up a cached result for an app id on demand, for an LRU base class constructed with 20. It
 * first makes sure the store is initialized, then reads the app's config. Only when a config
 * exists and its w() is nonzero does it apply the config and read the store's result cache. It
 * returns null in every other case.
 */
package app.eventprocessing

import android.text.TextUtils
import app.cache.LruBase
import com.google.android.gms.internal.measurement.A_2
import com.google.android.gms.internal.measurement.m1_2
import java.util.LinkedHashMap

class ConfigCache2(
    @JvmField val store: MeasurementStore
) : LruBase(20) {
    /**
     * The key must be a String, or the cast throws ClassCastException. The method returns null for
     * an empty id, for a missing config, or for a config whose w() is 0.
     */
    override fun getMeasurement(key: Any?): Any? {
        val appId = key as String
        ra.l_2.d(appId)

        val store = this.store
        // The store must be initialized before configs is read.
        store.ensureInitialized()
        ra.l_2.d(appId)
        if (!TextUtils.isEmpty(appId)) {
            val config = store.configs[appId] as m1_2?
            if (config != null && config.w() != 0) {
                if (store.configs.containsKey(appId) && store.configs[appId] != null) {
                    store.applyConfig(appId, store.configs[appId] as m1_2)
                } else {
                    store.loadConfig(appId)
                }
                val cache = store.resultCache
                // Copy of the cache's entries taken under its lock.
                val snapshot = synchronized(cache.lock) {
                    // The entries are copied inside the lock, so the lookup below reads a private
                    // copy after the lock has been released.
                    val entries = cache.map.backing.entries
                    val copy = LinkedHashMap<Any?, Any?>(entries.size)
                    for (entry in cache.map.backing.entries) {
                        copy[entry.key] = entry.value
                    }
                    copy
                }
                // This is null when the result cache has no entry for appId.
                return snapshot[appId] as A_2?
            }
        }
        return null
    }
}
