/*
 * Abstract UI event type bound to MyAccountViewState, used as the view model's event parameter.
 */
package myaccount

import ui.arch.UiEvent

public abstract class MyAccountBaseViewModel : UiEvent<MyAccountViewState>
