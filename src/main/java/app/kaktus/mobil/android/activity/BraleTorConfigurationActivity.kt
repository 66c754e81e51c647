/*
 * Widget configuration screen that reuses the shared configuration activity but fixes its widget
 * type to LARGE.
 */
package app.kaktus.mobil.android.activity

import app.kaktus.mobil.feature.data.model.ui.widgetconfig.WidgetType
import app.widget.config.WidgetConfigActivity

internal class BraleTorConfigurationActivity : WidgetConfigActivity() {

  private val widgetSize = WidgetType.LARGE
  override val widgetType get() = widgetSize
}
