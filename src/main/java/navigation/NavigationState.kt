package navigation

import kotlinx.coroutines.flow.StateFlow

/**
 * A tab's navigation state (its child stack) as a StateFlow, as the root navigator exposes its slots.
 */
typealias NavigationState<T> = StateFlow<T>
