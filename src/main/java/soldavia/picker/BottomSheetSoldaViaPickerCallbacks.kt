/*
 * Actions a SoldaVia picker sheet reports: voice chosen, SMS chosen, or dismissed.
 */
package soldavia.picker

interface BottomSheetSoldaViaPickerCallbacks {

    fun onVoiceSelected()

    fun onDismiss()

    fun onSmsSelected()
}
