package app.theme2

import androidx.compose.ui.text.TextStyle

/**
 * No defaults, so every text style must be given at construction; as a data class, two instances
 * holding equal styles compare equal. Variants of these slots (bold, selected, link ...) are the
 * extension properties in Typography.kt.
 */
data class CustomTypography(
    val title: TextStyle,
    val heading1: TextStyle,
    val heading2: TextStyle,
    val heading3: TextStyle,
    val heading4: TextStyle,
    val headline: TextStyle,
    val subtitle: TextStyle,
    val sectionTitle: TextStyle,
    val body: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val label: TextStyle,
    val caption: TextStyle,
    val note: TextStyle
)
