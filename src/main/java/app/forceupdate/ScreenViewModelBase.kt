/*
 * An abstract UI event bound to the force-update state, used as ForceUpdateViewModel's event type.
 */
package app.forceupdate

import ui.arch.UiEvent

abstract class ScreenViewModelBase : UiEvent<ForceUpdateViewState>
