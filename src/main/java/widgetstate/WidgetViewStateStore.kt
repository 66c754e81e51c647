/*
 * Keeps one map from widget id to state in a MutableStateFlow and exposes it only read-only.
 */
package widgetstate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Latest state of each placed widget, keyed by app widget id. The refresh worker stores a state
 * here before it asks the widget to redraw, and the widget's content collects it.
 */
class WidgetViewStateStore {
    private val states = MutableStateFlow<Map<Int, WidgetState>>(emptyMap())

    val widgetStates: StateFlow<Map<Int, WidgetState>> = states.asStateFlow()

    fun addState(widgetId: Int, state: WidgetState) {
        // update retries until its compare-and-set succeeds, so concurrent calls keep each other's
        // entries. A second state for the same id replaces the first, and an equal map emits
        // nothing.
        states.update { it + (widgetId to state) }
    }
}
