/*
 * Event base type for the sheet, typed to its view state.
 */
package app.valnenex

import ui.arch.UiEvent

abstract class GeneralBottomSheetViewModelBase : UiEvent<GeneralBottomSheetViewState>
