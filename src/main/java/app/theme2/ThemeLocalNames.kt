/*
 * Aliases two theme composition locals. Each name holds the same local object, so a value provided
 * under either name is read through both.
 */
package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal

/** The app theme's palette and typography locals (ProvideWidgetTheme) under the names the text-field parts read. */
val LocalColorPalette: ProvidableCompositionLocal<ColorPalette> = LocalWidgetColors

val LocalCustomTypography: ProvidableCompositionLocal<CustomTypography> = LocalWidgetTypography
