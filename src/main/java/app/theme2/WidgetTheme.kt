@file:SuppressLint("ComposeCompositionLocalUsage")

package app.theme2

import android.annotation.SuppressLint
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTonalElevationEnabled
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A static local makes every reader in the subtree recompose when the provided value changes. The
 * throwing default makes any read outside ProvideWidgetTheme fail at once.
 */
val LocalWidgetTypography = staticCompositionLocalOf<CustomTypography> {
    error("No Typography provided")
}

/**
 * Stays static because the same palette is always provided. Color updates arrive through its own
 * state fields, not by providing a new value.
 */
val LocalWidgetColors = staticCompositionLocalOf<ColorPalette> {
    error("No ColorPalette provided")
}

/**
 * Reading shapes without a provider throws in the same way as typography and colors.
 */
val LocalWidgetShapes = staticCompositionLocalOf<CustomShapes> {
    error("No Shapes provided")
}

/**
 * The app's theme, as ProvideWidgetTheme provides it.
 */
object WidgetTheme {
    val colors: ColorPalette
        @Composable @ReadOnlyComposable get() = LocalWidgetColors.current

    val typography: CustomTypography
        @Composable @ReadOnlyComposable get() = LocalWidgetTypography.current

    val shapes: CustomShapes
        @Composable @ReadOnlyComposable get() = LocalWidgetShapes.current
}

@Composable
fun ProvideWidgetTheme(
    content: @Composable () -> Unit,
) {
    // The shared palette and shapes instances are used, so no state is created per composition.
    val colors = lightColorPalette
    val shapes = Defaults.empty

    // Set up the CompositionLocals
    CompositionLocalProvider(
        LocalWidgetTypography provides customTypography,
        LocalWidgetColors provides colors,
        LocalWidgetShapes provides shapes,
        LocalTonalElevationEnabled provides false,
        LocalContentColor provides colors.textPrimary
    ) {

        // Content is drawn inside MaterialTheme with the material scheme and typography. The
        // locals provided above stay visible to content because the call sits inside the provider.
        MaterialTheme(colorScheme = lightMaterialColorScheme, typography = materialTypography, content = content)
    }
}
