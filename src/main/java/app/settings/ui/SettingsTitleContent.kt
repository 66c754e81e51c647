package app.settings.ui

import W.p5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.TextStyle
import app.theme2.ColorPalette
import app.theme2.CustomTypography
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography

class SettingsTitleContent(private val title: String?) : Function2<Composer, Int, Unit> {
  @OptIn(InternalComposeApi::class)
  override fun invoke(composer: Composer, changed: Int) {
    // When the masked changed bits equal 2 and the composer is skipping, the existing output is
    // kept.
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // A null title throws NullPointerException here, so callers must supply one.
      val text = title!!
      val typography: CustomTypography = composer.consume(LocalWidgetTypography)
      val customTypography: TextStyle = typography.bodyMedium
      val colors: ColorPalette = composer.consume(LocalWidgetColors)
      p5_2.b(text, null, colors.labelColor(), 0L, 0L, null, 0L, 0, false, 0, 0, customTypography, composer, 0, 0, 65530)
    }
  }
}
