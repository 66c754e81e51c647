/*
 * Renders the language row's trailing title using the bodyMedium style and label color taken from
 * the widget theme's composition locals.
 */
package app.settings.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme2.ColorPalette
import app.theme2.CustomTypography
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography

class SettingsTitleContent(private val title: String?) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // A null title throws NullPointerException here, so callers must pass a non-null string.
    val text = title!!
    val typography: CustomTypography = LocalWidgetTypography.current
    val customTypography: TextStyle = typography.bodyMedium
    val colors: ColorPalette = LocalWidgetColors.current
    Text(text, color = colors.labelColor(), style = customTypography)
  }
}
