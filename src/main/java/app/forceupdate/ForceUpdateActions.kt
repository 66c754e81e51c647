/*
 * The force-update screen's single action, implemented by ForceUpdateViewModel to open the store.
 */
package app.forceupdate

interface ForceUpdateActions {
    fun reload()
}
