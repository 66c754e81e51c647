/*
 * Gives the filter sheet's arguments the names the sheet reads them by. The starting item is the
 * args' selectedEventType, and the reply channel is its resultFlow, a MutableStateFlow the opener
 * collects. The sheet writes its choice with setValue.
 */
package mitano

import app.kaktus.mobil.feature.ui.chargelogbottomsheetscreen.BottomSheetObbeTraArgs
import kotlinx.coroutines.flow.MutableStateFlow
import obbetra.ObbeTraItem

/** The filter the sheet opens with: the one selected when it was opened. */
internal val BottomSheetObbeTraArgs.initialItem: ObbeTraItem get() = selectedEventType

/** Where the sheet reports the chosen filter back to its opener. */
internal val BottomSheetObbeTraArgs.selection: MutableStateFlow<ObbeTraItem?> get() = resultFlow

/** Sets the flow's value; the sheet reports its choice through it. */
internal fun <T> MutableStateFlow<T>.setValue(value: T) {
    // Assigning value notifies collectors only when the new value differs from the current one by
    // equality.
    this.value = value
}
