package events

/** Any screen's one-off event, as a view model sends it. */
typealias AppEvent = ui.arch.UiEvent<*>
