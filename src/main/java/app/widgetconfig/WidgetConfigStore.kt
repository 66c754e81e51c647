/*
 * Sealed base for UI events that act on WidgetConfigViewState.
 */
package app.widgetconfig

import ui.arch.UiEvent

sealed class WidgetConfigStore : UiEvent<WidgetConfigViewState>
