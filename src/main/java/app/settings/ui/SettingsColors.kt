package app.settings.ui

import androidx.compose.ui.graphics.Color
import app.theme2.ColorPalette

/**
 * Colour of the settings section titles: the same slot the attribute rows use for their labels.
 */
internal fun ColorPalette.labelColor(): Color = color26
