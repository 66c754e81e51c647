/*
 * Abstract UiEvent base bound to BottomSheetMelbeLiaViewState, used by MelbeLiaOwner as its event
 * type.
 */
package app.roaming.packagepicker

import ui.arch.UiEvent

abstract class BottomSheetMelbeLiaViewModelBase :
    UiEvent<BottomSheetMelbeLiaViewState>
