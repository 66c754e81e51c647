/*
 * Sealed root for the one-off UI events tied to CalsaNiaViewState.
 */
package calsania

import ui.arch.UiEvent

sealed class CalsaNiaViewModelBase : UiEvent<CalsaNiaViewState>
