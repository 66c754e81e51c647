/*
 * Reads the display's rounded screen-corner radii on API 31 and later and turns them into
 * per-corner padding for one composed element. The radii are recomputed only when the context
 * changes. They are then matched against the element's bounds, held in a remembered state that
 * CornerMeasure receives through onGloballyPositioned. The content lambda gets the modifier to
 * apply plus the resulting CornerRadiusStateValue. On older platforms, or when no WindowManager or
 * metrics are available, it gets this modifier and a default value.
 */
package corners

import android.os.Build
import android.view.RoundedCorner
import android.view.WindowManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView

fun cornerRadiusModifier(content: (outerModifier: Modifier, state: CornerRadiusStateValue) -> Modifier): Modifier =
    Modifier.composed {
        val context = LocalContext.current
        val density = LocalDensity.current
        val cornerRaw = remember(context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Pixel radii become Dp here, e.g. 88 px at density 2.75 gives 32 dp, and a corner
                // with no reported rounding stays null.
                context.getSystemService(WindowManager::class.java)?.maximumWindowMetrics?.let { metrics ->
                    val insets = metrics.windowInsets
                    val topLeft = insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)?.let { with(density) { it.radius.toDp() } }
                    val topRight = insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)?.let { with(density) { it.radius.toDp() } }
                    val bottomRight = insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT)?.let { with(density) { it.radius.toDp() } }
                    val bottomLeft = insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT)?.let { with(density) { it.radius.toDp() } }
                    // Width and height are window-bound pixels, compared below against the
                    // element's edges to decide which corners it reaches.
                    CornerLayoutInfo(CornerRadii(topLeft, topRight, bottomRight, bottomLeft), metrics.bounds.width(), metrics.bounds.height())
                }
            } else null
        }

        if (cornerRaw != null) {
            val view = LocalView.current
            val layoutDirection = LocalLayoutDirection.current

            val corners = remember {
                mutableStateOf<Rect?>(null)
            }

            // This is null on the first composition, so content first receives a default
            // CornerRadiusStateValue. Writing a Rect into the state later recomposes this block.
            val bounds = corners.value
            val cornerState = if (bounds == null) {
                CornerRadiusStateValue()
            } else {
                val radii = cornerRaw.corners
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom
                // A screen corner applies only when the element touches both screen edges that meet there
                val topLeft = toCornerPadding(radii.topLeft, left <= 0.0f && top <= 0.0f)
                // Example: in a 1080 px wide window, an element with right 1080 and top 0 reaches
                // the top-right corner, while one with top 24 is marked as not touching.
                val topRight = toCornerPadding(radii.topRight, right >= cornerRaw.width.toFloat() && top <= 0.0f)
                val bottomRight = toCornerPadding(radii.bottomRight, right >= cornerRaw.width.toFloat() && bottom >= cornerRaw.height.toFloat())
                val bottomLeft = toCornerPadding(radii.bottomLeft, left <= 0.0f && bottom >= cornerRaw.height.toFloat())
                // Corners are given as start/end, so left and right swap in right-to-left layouts
                when (layoutDirection.ordinal) {
                    0 -> CornerRadiusStateValue(topLeft, topRight, bottomRight, bottomLeft)
                    1 -> CornerRadiusStateValue(topRight, topLeft, bottomLeft, bottomRight)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // onGloballyPositioned chains onto the receiver modifier. It fires only for a laid-out
            // node, so the caller must place this modifier on the element or CornerMeasure never
            // runs.
            content(onGloballyPositioned(CornerMeasure(view, corners)), cornerState)
        } else {
            content(this, CornerRadiusStateValue())
        }
    }
