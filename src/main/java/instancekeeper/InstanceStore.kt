/*
 * An InstanceKeeperDispatcher backed by a HashMap, whose destroyed flag only ever goes one way, so
 * every instance gets onDestroy, even one added after destroy.
 */
package instancekeeper

class InstanceStore : InstanceKeeperDispatcher {

    private var isDestroyed: Boolean = false

    private val instances = HashMap<Any, InstanceKeeper.Instance>()

    override fun put(key: Any, instance: InstanceKeeper.Instance) {
        check(key !in instances) { "Another instance is already associated with the key: $key" }

        instances[key] = instance

        // A late arrival is destroyed at once but still stays in the map.
        if (isDestroyed) {
            instance.onDestroy()
        }
    }

    override fun get(key: Any): InstanceKeeper.Instance? = instances[key]

    override fun destroy() {
        if (!isDestroyed) {
            isDestroyed = true
            // The values are copied first, so a put from inside onDestroy cannot break the
            // iteration.
            instances.values.toList().forEach(InstanceKeeper.Instance::onDestroy)
        }
    }
}
