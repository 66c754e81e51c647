/*
 * Wraps the label and value texts in a nested bottom-aligned Row, so the medium label and the
 * larger bold value share a bottom edge.
 */
package smallwidget

import androidx.compose.runtime.Composable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope

internal class RowLabelLambda(
    private val title: String,
    private val value: String,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Row(verticalAlignment = Alignment.Bottom) {
            RowTextLambda(title, value)(this)
        }
    }
}
