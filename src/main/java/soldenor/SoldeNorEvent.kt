/*
 * Sealed root for one-off UI events tied to SoldeNorViewState.
 */
package soldenor

import ui.arch.UiEvent

sealed class SoldeNorEvent : UiEvent<SoldeNorViewState>
