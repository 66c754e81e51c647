package state

/**
 * A tab's child stack as a StateFlow.
 */
typealias NavigationState = flow.NavigationState
