/*
 * UiEvent base typed by UserNotFoundViewState for this screen's event stream.
 */
package app.usernotfound

import ui.arch.UiEvent

abstract class UserNotFoundViewModelBase : UiEvent<UserNotFoundViewState>
