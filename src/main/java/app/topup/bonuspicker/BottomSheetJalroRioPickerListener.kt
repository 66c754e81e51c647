package app.topup.bonuspicker

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Callbacks the sheet sends back to its view model.
 */
interface BottomSheetJalroRioPickerListener {
    /** The sheet's state. */
    val viewState: MutableStateFlow<BottomSheetJalroRioPickerState>

    /** The name the sheet logs under. */
    val TAG: String

    fun onDismiss()
}
