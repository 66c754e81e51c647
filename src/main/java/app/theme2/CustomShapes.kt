package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Corner radii of the app's surfaces. As a data class, one shape can be replaced with copy() and
 * the others kept.
 */
data class CustomShapes(
    val small: RoundedCornerShape = RoundedCornerShape(Dimens.spacingXSmall),
    val medium: RoundedCornerShape = RoundedCornerShape(Dimens.spacingSmall),
    val large: RoundedCornerShape = RoundedCornerShape(Dimens.spacingMedium),
    val card: RoundedCornerShape = RoundedCornerShape(Dimens.cornerRadius),
    val button: RoundedCornerShape = RoundedCornerShape(percent = 50),
    val iconShape: RoundedCornerShape = RoundedCornerShape(Dimens.spacingSmall)
)
