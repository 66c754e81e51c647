/*
 * Abstract UiEvent base typed on SmsViewState, used as SmsViewModel's event type parameter.
 */
package sms

import ui.arch.UiEvent

abstract class SmsStateHolderBase : UiEvent<SmsViewState>
