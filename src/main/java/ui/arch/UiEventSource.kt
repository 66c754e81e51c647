/*
 * Three names for uiEventSource; collecting any of them reads the same shared flow.
 */
package ui.arch

import kotlinx.coroutines.flow.SharedFlow

/**
 * The names components read a view model's one-off UI events under; each is [SharedViewModel.uiEventSource].
 */
val <E> SharedViewModel<*, E>.events: SharedFlow<E> get() = uiEventSource

/**
 * Returns the same flow as events.
 */
val <E> SharedViewModel<*, E>.stateStore: SharedFlow<E> get() = uiEventSource

val <E> SharedViewModel<*, E>.eventFlow: SharedFlow<E> get() = uiEventSource
