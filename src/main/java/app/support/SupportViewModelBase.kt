/*
 * Abstract UiEvent type for the support view state.
 */
package app.support

import ui.arch.UiEvent

abstract class SupportViewModelBase : UiEvent<SupportViewState>
