/*
 * Reads the state's current value, so each new emitted state recomposes WidgetContent.
 */
package smallwidget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import widgetstate.WidgetState

@Composable
fun WidgetStateContent(state: State<WidgetState>) {
    // Render content
    WidgetComponents.WidgetContent(state.value)
}
