package rootnavigation

import arch.Event

/**
 * Base for events whose state type is RootNavigationViewState.
 */
internal abstract class ViewStateBase : Event<RootNavigationViewState>
