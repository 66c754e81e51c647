/*
 * Builds a rounded progress bar and a card-style wrapper around it. BorderedBox sizes, borders and
 * clips a Canvas, then hands drawing to a remembered CanvasDrawLambda. CreditCard optionally adds
 * a shadow. It shifts its outer Box left and down, paints a BorderDrawLambda bar behind it, and
 * shifts the inner BorderedBox back by the same offset. The bar ends up at the unshifted place,
 * with the shadow showing at its lower left. Both use one corner radius from Dimens, converted to
 * pixels with the current density.
 */
package app.textfield

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.theme2.Dimens as AppDimens
import app.theme2.LocalWidgetColors as LocalAppColors
import app.theme2.Dimens

@Composable
fun BorderedBox(
    fraction: Double,
    modifier: Modifier,
    height: Dp,
    color: Color,
    secondaryColor: Color,
    borderColor: Color
) {
    // The radius is kept in pixels because RoundedCornerShape(Float) and the draw lambda both
    // expect pixel values.
    val radius = with(LocalDensity.current) { AppDimens.cornerRadius.toPx() }
    // The border comes before the clip in the chain. The border is therefore drawn over the
    // clipped canvas content and is not cut by the clip itself.
    val boxModifier = modifier
        .fillMaxWidth()
        .height(height)
        .border(AppDimens.borderWidth, SolidColor(borderColor), RoundedCornerShape(radius))
        .clip(RoundedCornerShape(radius))
    Canvas(
        modifier = boxModifier,
        onDraw = remember(color, radius, fraction, secondaryColor) {
            CanvasDrawLambda(color, radius, fraction, secondaryColor)
        }
    )
}

@Composable
fun CreditCard(
    fraction: Double,
    modifier: Modifier,
    showShadow: Boolean,
    height: Dp = Dimens.defaultSpacing,
    trackColor: Color = LocalAppColors.current.trackBackground,
    progressColor: Color,
    shadowColor: Color = LocalAppColors.current.outline,
    borderColor: Color = LocalAppColors.current.outline
) {
    // Without a shadow, the caller's modifier is used unchanged.
    var boxModifier = modifier
    val radius = with(LocalDensity.current) { AppDimens.cornerRadius.toPx() }
    if (showShadow) {
        val shadowOffset = AppDimens.shadowOffset
        // Shift the box and paint the shadow bar behind it at the original place
        boxModifier = modifier
            .offset(x = -shadowOffset, y = shadowOffset)
            .drawBehind(
                remember(height, radius, shadowColor) {
                    BorderDrawLambda(height, radius, shadowColor)
                }
            )
    }
    Box(modifier = boxModifier) {
        // Without a shadow, the border is still laid out at its usual width, but it is transparent
        // and so invisible.
        val barBorderColor = if (showShadow) borderColor else Color.Transparent
        var barModifier: Modifier = Modifier
        if (showShadow) {
            val shadowOffset = AppDimens.shadowOffset
            // This reverses the outer offset exactly, so the bar sits where it would be with no
            // shadow, and the shadow peeks out at the lower left.
            barModifier = barModifier.offset(x = shadowOffset, y = -shadowOffset)
        }
        app.textfield.BorderedBox(
            fraction = fraction,
            modifier = barModifier,
            height = height,
            color = trackColor,
            secondaryColor = progressColor,
            borderColor = barBorderColor
        )
    }
}
