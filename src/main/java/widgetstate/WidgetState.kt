/*
 * Three cases: Loading is nested inside the interface, while the error and success classes are
 * declared at top level beside it.
 */
package widgetstate

import app.widget.data.WidgetData

/**
 * What one placed home-screen widget shows: a spinner, an error message or its loaded data.
 */
sealed interface WidgetState {
    /** Shown until the refresh worker stores the first state for the widget. */
    data object Loading : WidgetState
}

data class WidgetViewStateError(val errorMessage: String) : WidgetState

/**
 * widgetUiData returns the same data object.
 */
data class WidgetViewStateSuccess(val data: WidgetData) : WidgetState {
    // The small widget reads the data under this name.
    val widgetUiData: WidgetData get() = data
}
