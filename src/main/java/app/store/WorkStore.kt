/*
 * Keeps a map from generational ids to work tokens, guarded by a lock, so that at most one token
 * exists per id. The kind passed to the constructor chooses the fields' contents.
 */
package app.store

import java.io.Serializable
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger
import model.GenerationalId
import work.WorkToken

// Kind 1 keeps a lock and a token map; any other kind keeps two counters.
class WorkStore {
    val lock: Any
    val store: Serializable

    constructor(i: Int) {
        when (i) {
            1 -> {
                this.lock = Any()
                this.store = LinkedHashMap<GenerationalId, WorkToken>()
            }

            else -> {
                this.lock = AtomicInteger()
                this.store = AtomicInteger()
            }
        }
    }

    /**
     * Every map method casts store to the token map, so it needs an instance built with 1.
     */
    operator fun contains(generationalId: GenerationalId): Boolean = synchronized(lock) {
        (store as LinkedHashMap<GenerationalId, WorkToken>).containsKey(generationalId)
    }

    /**
     * Collects the matching entries first and removes them afterwards, because removing from the
     * map while iterating it would fail.
     */
    fun removeAllForWorkSpec(workSpecId: String): List<WorkToken> =
    synchronized(lock) {
        val all = store as LinkedHashMap<GenerationalId, WorkToken>
        val map = LinkedHashMap<GenerationalId, WorkToken>()
        for ((key, value) in all) {
            // For example, with keys (a,0), (a,1) and (b,0) and the id "a", this returns the first
            // two tokens in insertion order and leaves (b,0) in the map.
            if (key.workSpecId == workSpecId) {
                map[key] = value
            }
        }
        for (id in map.keys) {
            (store as LinkedHashMap<GenerationalId, WorkToken>).remove(id)
        }
        map.values.toList()
    }
    fun remove(generationalId: GenerationalId): WorkToken? = synchronized(lock) {
        (store as LinkedHashMap<GenerationalId, WorkToken>).remove(generationalId)
    }

    /**
     * Lookup and insertion happen under the same lock, so concurrent callers with an equal id get
     * the same token and never create a second one.
     */
    fun getOrCreate(generationalId: GenerationalId): WorkToken = synchronized(lock) {
        val map = store as LinkedHashMap<GenerationalId, WorkToken>
        var token = map[generationalId]
        if (token == null) {
            token = WorkToken(generationalId)
            map[generationalId] = token
        }
        token
    }
}
