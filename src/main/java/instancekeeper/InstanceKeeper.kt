/*
 * Maps keys to instances, and each instance exposes an onDestroy hook.
 */
package instancekeeper

interface InstanceKeeper {
    fun put(key: Any, instance: Instance)
    fun get(key: Any): Instance?

    interface Instance {
        fun onDestroy()
    }
}
