package mitano

import obbetra.ObbeTraItem

/**
 * Actions the charge log sheet UI can trigger.
 */
interface MitaNoCallbacks {
    fun onDismiss()
    fun selectItem(item: ObbeTraItem)
}
