package app.bottomsheet.userpicker

import ui.arch.UiEvent

/**
 * UI event type bound to this screen's view state.
 */
internal abstract class BottomSheetUserPickerView : UiEvent<BottomSheetUserPickerViewState>
{
    /** The choice is confirmed and the sheet closes. */
    object ConfirmAndClose : BottomSheetUserPickerView()
}
