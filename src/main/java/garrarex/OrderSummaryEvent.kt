/*
 * Base for one-off events the view model sends to the screen.
 */
package garrarex

import ui.arch.UiEvent

sealed class OrderSummaryEvent : UiEvent<OrderSummaryViewState>
