/*
 * Sealed root type for the bonus picker sheet's UI events, each one bound to the sheet's state.
 */
package app.topup.bonuspicker

import ui.arch.UiEvent

sealed class BottomSheetJalroRioPickerBase : UiEvent<BottomSheetJalroRioPickerState>
