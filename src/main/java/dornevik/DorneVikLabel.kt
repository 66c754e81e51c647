/*
 * Sealed base for UI events the component exposes as its label flow.
 */
package dornevik

import ui.arch.UiEvent

sealed class DorneVikLabel : UiEvent<DorneVikUiState>
