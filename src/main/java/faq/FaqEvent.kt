/*
 * Sealed base type for the one-time UI events of the FAQ screen.
 */
package faq

import ui.arch.UiEvent

sealed class FaqEvent : UiEvent<FaqViewState>
