package app.theme2

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

/**
 * Maps the local style names onto the slots of CustomTypography, so label means labelLarge and
 * caption means labelSmall.
 */
val customTypography = CustomTypography(
    heading1 = headlineLarge,
    heading2 = headlineMedium,
    title = titleLarge,
    subtitle = titleMedium,
    bodyLarge = bodyLarge,
    bodyMedium = bodyMedium,
    bodySmall = bodySmall,
    label = labelLarge,
    caption = labelSmall,
    navigationLabel = navigationLabel
)

/**
 * Several Material slots reuse one source style, so bodySmall feeds both labelLarge and
 * labelMedium, and headlineLarge feeds both displayLarge and headlineLarge.
 */
val lightScheme = Typography(
    displayLarge = headlineLarge.toLightStyle(),
    displayMedium = headlineMedium.toLightStyle(),
    displaySmall = titleLarge.toLightStyle(),
    headlineLarge = headlineLarge.toLightStyle(),
    headlineMedium = titleMedium.toLightStyle(),
    headlineSmall = bodyLarge.toLightStyle(),
    titleLarge = headlineMedium.toLightStyle(),
    titleMedium = titleLarge.toLightStyle(),
    titleSmall = titleMedium.toLightStyle(),
    bodyLarge = bodyMedium.toLightStyle(),
    bodyMedium = bodySmall.toLightStyle(),
    bodySmall = labelLarge.toLightStyle(),
    labelLarge = bodySmall.toLightStyle(),
    labelMedium = bodySmall.toLightStyle(),
    labelSmall = labelSmall.toLightStyle())

/**
 * The slot mapping must stay in step with lightScheme, since the two differ only in the decoration
 * applied.
 */
val darkScheme = Typography(
    displayLarge = headlineLarge.toDarkStyle(),
    displayMedium = headlineMedium.toDarkStyle(),
    displaySmall = titleLarge.toDarkStyle(),
    headlineLarge = headlineLarge.toDarkStyle(),
    headlineMedium = titleMedium.toDarkStyle(),
    headlineSmall = bodyLarge.toDarkStyle(),
    titleLarge = headlineMedium.toDarkStyle(),
    titleMedium = titleLarge.toDarkStyle(),
    titleSmall = titleMedium.toDarkStyle(),
    bodyLarge = bodyMedium.toDarkStyle(),
    bodyMedium = bodySmall.toDarkStyle(),
    bodySmall = labelLarge.toDarkStyle(),
    labelLarge = bodySmall.toDarkStyle(),
    labelMedium = bodySmall.toDarkStyle(),
    labelSmall = labelSmall.toDarkStyle())

/**
 * The copy keeps every field of the receiver except textDecoration, which replaces any decoration
 * already set.
 */
fun TextStyle.toLightStyle(): TextStyle {
    return this.copy(textDecoration = TextDecoration.b)
}

fun TextStyle.toDarkStyle(): TextStyle {
    return this.copy(textDecoration = TextDecoration.d)
}
