/*
 * Sealed base for data-screen UI events, typed on DataUiState.
 */
package datascreen

import ui.arch.UiEvent

sealed class BaseDataScreen : UiEvent<DataUiState>
