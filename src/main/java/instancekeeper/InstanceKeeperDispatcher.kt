/*
 * Extends InstanceKeeper with destroy, the call that tears the keeper down.
 */
package instancekeeper

interface InstanceKeeperDispatcher : InstanceKeeper {
    fun destroy()
}
