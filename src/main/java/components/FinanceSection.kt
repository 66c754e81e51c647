package components

import androidx.compose.runtime.Composable

/**
 * The layer drawn behind the icon of a done deactivation. The screen calls it with its defaults
 * only, and no asset for it is known, so it draws nothing.
 */
@Composable
fun FinanceSection() {
}
