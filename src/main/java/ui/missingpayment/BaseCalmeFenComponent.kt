package ui.missingpayment

import ui.arch.UiEvent

/**
 * Marks the screen's UI event type, tied to CalmeFenViewState.
 */
abstract class BaseCalmeFenComponent : UiEvent<CalmeFenViewState>
