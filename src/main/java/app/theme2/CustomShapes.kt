package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Corner radii come from StackFactory spacing values, so a change to those sizes also changes
 * every rounded shape built from these defaults.
 */
data class CustomShapes(
    val sharp: RoundedCornerShape = RoundedCornerShape(StackFactory.sharpCorner),
    val roundedExtraSmall: RoundedCornerShape = RoundedCornerShape(StackFactory.extraSmall),
    val roundedSmall: RoundedCornerShape = RoundedCornerShape(StackFactory.small),
    val roundedMedium: RoundedCornerShape = RoundedCornerShape(StackFactory.medium)
)
