/*
 * Base class for UI events that belong to RootNavigationViewState; DorsalinInitEvent extends it.
 */
package rootnavigation

import ui.arch.UiEvent

abstract class ViewStateBase : UiEvent<RootNavigationViewState>
