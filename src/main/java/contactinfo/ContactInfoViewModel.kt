package contactinfo

/**
 * The bonus picker's view model under the name the shared callbacks take it by: they show its
 * failed loads in its state.
 */
typealias ContactInfoViewModel = app.topup.bonuspicker.BottomSheetJalroRioPickerViewModel
