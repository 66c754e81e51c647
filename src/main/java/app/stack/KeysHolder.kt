package app.stack

/**
 * A simple class to wrap the current set of saveable state keys
 * in a remember-able container.
 *
 * @param keys Initial set of keys to track.
 */
internal class KeysHolder(keys: HashSet<Any?>) {

    /**
     * Holds the set of active keys
     * associated with the children in the current navigation stack.
     */
    var keys: HashSet<Any?> = keys
}
