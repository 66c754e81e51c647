/*
 * Maps an optional Dp radius to CornerPadding, defaulting when absent.
 */
package corners

import androidx.compose.ui.unit.Dp

fun toCornerPadding(radius: Dp?, touchesEdges: Boolean): CornerPadding {
    if (radius == null) return CornerPadding()
    return CornerPadding(radius.value, touchesEdges)
}
