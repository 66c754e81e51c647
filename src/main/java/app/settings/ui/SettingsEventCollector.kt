/*
 * Reacts to each settings event taken from a flow. An action event is passed back to the
 * presenter, and a request to open notification settings starts the system notification settings
 * screen for this app's package.
 */
package app.settings.ui

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector
import settings.OpenNotificationSettingsEvent
import settings.SettingsActionEvent
import settings.SettingsEvent
import settings.SettingsPresenter
import ui.arch.UiEvent

class SettingsEventCollector(private val listener: SettingsPresenter, private val context: Context) : FlowCollector<UiEvent<*>> {
  override suspend fun emit(value: UiEvent<*>) {
    // Every emitted value must be a SettingsEvent, or the cast throws ClassCastException; other
    // SettingsEvent types have no effect.
    val event = value as SettingsEvent
    
    if(event is SettingsActionEvent) {
      listener.onSettingsActionEvent()
    }

    if(event is OpenNotificationSettingsEvent) {
      val notificationIntent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
      notificationIntent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
      context.startActivity(notificationIntent)
    }
  }
}
