/*
 * Same shared configuration activity as the large variant, except that it reports the SMALL widget
 * type.
 */
package app.kaktus.mobil.android.activity

import app.kaktus.mobil.feature.data.model.ui.widgetconfig.WidgetType
import app.widget.config.WidgetConfigActivity

internal class SmallWidgetConfigurationActivity : WidgetConfigActivity() {

  private val widgetSize = WidgetType.SMALL
  override val widgetType get() = widgetSize
}
