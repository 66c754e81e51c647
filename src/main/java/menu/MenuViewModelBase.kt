/*
 * Common base for the menu's one-shot UI events, typed to MenuViewState.
 */
package menu

import ui.arch.UiEvent

abstract class MenuViewModelBase : UiEvent<MenuViewState>
