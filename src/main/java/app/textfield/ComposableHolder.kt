/*
 * Supplies a shared default for a RowScope content slot that draws nothing.
 */
package app.textfield

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableHolder {
    object NoOpContent : @Composable (RowScope) -> Unit {
        @Composable
        override fun invoke(scope: RowScope) {}
    }

    val defaultContent: @Composable RowScope.() -> Unit = NoOpContent
}
