package app.topup.bonuspicker

/**
 * Callbacks the sheet sends back to its view model.
 */
interface BottomSheetJalroRioPickerListener {
    fun onDismiss()
}
