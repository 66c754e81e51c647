package mitano

import obbetra.ObbeTraItem

/**
 * Actions the charge log sheet UI can trigger.
 */
interface MitaNoCallbacks {
    /** The name the sheet's view model logs under. */
    fun viewModelName(): String

    fun onDismiss()
    fun selectItem(item: ObbeTraItem)
}
