package ui.arch

/**
 * A view model of any state and event type, for code that holds one without knowing which.
 */
typealias BaseViewModel = SharedViewModel<*, *>
