/*
 * An abstract UiEvent over NavigationScope, used as the event type in LanguageViewModel's
 * generics.
 */
package language

import ui.arch.UiEvent

abstract class LanguageViewModelBase : UiEvent<NavigationScope>
