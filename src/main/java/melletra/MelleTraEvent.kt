/*
 * Sealed root for one-off UI events tied to MelleTraViewState, such as ChangePageEvent.
 */
package melletra

import ui.arch.UiEvent

sealed class MelleTraEvent : UiEvent<MelleTraViewState>
