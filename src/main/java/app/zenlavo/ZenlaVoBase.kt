/*
 * Serves as the abstract base for this screen's UI events, typed to PaymentState.
 */
package app.zenlavo

import ui.arch.UiEvent

abstract class ZenlaVoBase : UiEvent<PaymentState>
