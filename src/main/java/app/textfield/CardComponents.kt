/*
 * Wraps the Material3 Card with the widget theme's card shape and background color. A null onClick
 * selects the plain Material overload, and a non-null one selects the clickable overload. Both
 * branches build the same modifier and elevation. Enabled cards get the layered shadow from
 * cardShadowModifier and default elevation. Disabled cards get no shadow and use
 * Dimens.cardElevation instead.
 */
package app.textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.dropShadow
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalColorPalette
import app.theme2.LocalWidgetShapes as LocalCustomShapes

@Composable
fun Card(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    border: BorderStroke? = null,
    enabled: Boolean = true,
    shape: RoundedCornerShape = LocalCustomShapes.current.card,
    color: Color = LocalColorPalette.current.cardBackground,
    content: @Composable ColumnScope.() -> Unit
) {

    // With no onClick, the non-clickable overload is used, so the card has no click handling of
    // its own.
    if (onClick == null) {
        val cardModifier = modifier.then(if (enabled) cardShadowModifier(shape) else Modifier)
        val elevation = if (enabled) {
            CardDefaults.cardElevation()
        } else {
            CardDefaults.cardElevation(defaultElevation = Dimens.cardElevation)
        }
        // Only containerColor is overridden; every other card color keeps the Material defaults
        // returned by cardColors().
        Card(
            modifier = cardModifier,
            shape = shape,
            colors = CardDefaults.cardColors().copy(containerColor = color),
            elevation = elevation,
            border = border,
        ) {
            content()
        }
    } else {
        val cardModifier = modifier.then(if (enabled) cardShadowModifier(shape) else Modifier)
        val elevation = if (enabled) {
            CardDefaults.cardElevation()
        } else {
            CardDefaults.cardElevation(defaultElevation = Dimens.cardElevation)
        }
        Card(
            onClick = onClick,
            modifier = cardModifier,
            shape = shape,
            colors = CardDefaults.cardColors().copy(containerColor = color),
            elevation = elevation,
            border = border,
        ) {
            content()
        }
    }
}

// Two faint black shadows layered on top of each other
fun cardShadowModifier(shape: RoundedCornerShape): Modifier {
    val shadowColor = Color.Black.copy(alpha = 0.05f)
    // Both layers use the same 5% alpha black and the card shape, and only the two Dimens values
    // passed to dropShadow differ. The result starts from a bare Modifier, so callers join it with
    // then.
    return Modifier
        .dropShadow(shadowColor, shape, Dimens.shadowRadius, Dimens.strokeWidth)
        .dropShadow(Color.Black.copy(alpha = 0.05f), shape, Dimens.separatorThickness, Dimens.separatorThickness)
}
