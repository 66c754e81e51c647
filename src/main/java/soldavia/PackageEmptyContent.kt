/*
 * A composable lambda that renders nothing, for a content slot that must be filled but should stay
 * empty.
 */
package soldavia

import androidx.compose.runtime.Composable

val PackageEmptyContent: @Composable () -> Unit = {}
