package app.theme2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * A shadow of [color] around [shape], drawn behind the content: [blurRadius] softens it, [spread]
 * grows it past the shape and [offsetY] moves it down (up when negative).
 */
fun Modifier.dropShadow(
    color: Color,
    shape: Shape,
    blurRadius: Dp = 0.dp,
    spread: Dp = 0.dp,
    offsetY: Dp = 0.dp,
): Modifier = dropShadow(
    shape,
    Shadow(radius = blurRadius, color = color, spread = spread, offset = DpOffset(0.dp, offsetY)),
)
