/*
 * Holds typed API results in a map keyed by entry class name and mirrors the whole map to one file
 * per cache name. open restores each stored member through Class.forName and Gson. put, and any
 * remove that found an entry, rewrite the file under the instance lock. Callers check freshness
 * with isStale, which compares an entry's receive time plus its validity with the clock.
 */
package cache;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cz.valsaro.core.api.selfcare.data.AllowedAction;

import java.io.IOException;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import json.JsonHelper;

import storage.CacheUtils;
import storage.StorageUtils;

import util.Logger;

/**
 * The API data kept for one user or one subscriber: one entry per entry class, stored encrypted in
 * a file of the private storage, so it outlives the process.
 */
public class Cache {

    /**
     * Service data as the API returned it, with the time it was received and how long the API
     * said it stays valid.
     */
    public static class Entry<T> {
        /** Seconds the data stays valid after {@link #created}; null means not at all. */
        private Long validity;
        /** When the data was received, in milliseconds since the epoch. */
        private long created;
        private T value;
        private List<AllowedAction> allowedActions;

        public Entry(Long validity, long created, T value, List<AllowedAction> allowedActions) {
            this.validity = validity;
            this.created = created;
            this.value = value;
            this.allowedActions = allowedActions;
        }

        public List<AllowedAction> getAllowedActions() {
            return allowedActions;
        }

        public T getValue() {
            return value;
        }

        /**
         * Makes the entry stale, so the data is loaded again; the value stays readable until then.
         */
        public void reset() {
            // Only memory changes here: the file keeps the old time until the next put or remove
            // rewrites it. With created 0 and validity 3600, the entry expired at 3,600,000 ms
            // after the epoch, long past.
            created = 0;
        }
    }

    private final File dir;
    private final String fileName;
    private final byte[] key;
    /**
     * Keys are Class.getName values such as cache.TariffCacheEntry, and open feeds the same
     * strings to Class.forName.
     */
    private final Map<String, Entry<?>> entries = new HashMap<String, Entry<?>>();

    private Cache(File dir, String fileName, byte[] key) {
        this.dir = dir;
        this.fileName = fileName;
        this.key = key;
    }

    /**
     * Name 123 gives cache_123, so each name gets its own file in the storage dir.
     */
    public static String fileName(String name) {
        return "cache_" + name;
    }

    /**
     * True when there is no entry or its validity has run out.
     */
    public static boolean isStale(Entry<?> entry) {
        // validity is in seconds and created in milliseconds, hence the factor 1000. With created
        // 1,000,000 and validity 60, the entry is fresh until 1,060,000 ms and stale from that
        // instant.
        return entry == null || entry.validity == null
                || System.currentTimeMillis() >= entry.created + entry.validity * 1000;
    }

    /**
     * Reads the cache stored under this name; a file that is missing, or cannot be read with this
     * key, gives an empty cache.
     */
    public static Cache open(Context context, String name, byte[] key) {
        Cache cache = new Cache(StorageUtils.getStorageDir(context), fileName(name), key);
        String json = CacheUtils.read(cache.dir, cache.fileName, key);
        if (json != null) {
            JsonObject stored = JsonHelper.instance.fromJson(json, JsonObject.class);
            for (Map.Entry<String, JsonElement> entry : stored.entrySet()) {
                try {
                    // The stored name picks the subclass, so Gson restores its concrete value
                    // type. Renaming or moving an entry class drops its stored entry here.
                    Class<?> entryClass = Class.forName(entry.getKey());
                    // A class that is not an Entry fails the cast with ClassCastException, which
                    // is a RuntimeException, so only that member is dropped.
                    cache.entries.put(entry.getKey(), (Entry<?>) JsonHelper.instance.fromJson(entry.getValue(), entryClass));
                } catch (ClassNotFoundException | RuntimeException e) {
                    // An entry class of an older version, or changed data: loaded again from the API.
                    Logger.instance.log("dropping cache entry %s: %s", entry.getKey(), e);
                }
            }
        }
        return cache;
    }

    public synchronized <E extends Entry<?>> E get(Class<E> entryClass) {
        return entryClass.cast(entries.get(entryClass.getName()));
    }

    public synchronized void put(Entry<?> entry) {
        // Entries are keyed by their runtime class, so a second entry of the same class replaces
        // the first. cache.CustomerProfileCacheEntry and cacheentry.CustomerProfileCacheEntry stay
        // separate.
        entries.put(entry.getClass().getName(), entry);
        save();
    }

    /**
     * @param key the name of the entry class
     * @return whether an entry was removed
     */
    public synchronized boolean remove(String key) {
        boolean removed = entries.remove(key) != null;
        if (removed) {
            save();
        }
        return removed;
    }

    private void save() {
        JsonObject stored = new JsonObject();
        for (Map.Entry<String, Entry<?>> entry : entries.entrySet()) {
            stored.add(entry.getKey(), JsonHelper.instance.toJsonTree(entry.getValue()));
        }
        try {
            CacheUtils.write(dir, fileName, key, stored.toString());
        } catch (IOException e) {
            // The entries stay in memory; only the copy for the next start is lost.
            Logger.error.log("cannot save cache %s: %s", fileName, e);
        }
    }
}
