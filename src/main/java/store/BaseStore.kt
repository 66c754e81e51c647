/*
 * Each store adds itself to the context when constructed, so no caller has to register it;
 * subclasses define what clear empties.
 */
package store

/**
 * A store holding session data; it registers with the [StoreContext] so that logout can clear
 * every store at once.
 */
abstract class BaseStore(context: StoreContext) {
    init {
        context.register(this)
    }

    abstract suspend fun clear()
}
