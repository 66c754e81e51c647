package app.valnenex

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Callbacks the general bottom sheet UI raises on user actions.
 */
interface GeneralBottomSheetListener {
    /** The sheet's state, which the view model keeps. */
    val state: MutableStateFlow<GeneralBottomSheetViewState>

    fun onDismiss()
}
