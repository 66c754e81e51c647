/*
 * Suspends while collecting the settings event flow with a single SettingsEventCollector, until
 * the flow completes or the calling coroutine is cancelled.
 */
package app.settings.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import settings.SettingsPresenter
import ui.arch.UiEvent

class SettingsEventsEffect(
  private val flow: Flow<UiEvent<*>>,
  private val listener: SettingsPresenter,
  private val context: Context
) : suspend (CoroutineScope) -> Unit {
  
  override suspend fun invoke(scope: CoroutineScope) {
    flow.collect(
      SettingsEventCollector(
        listener,
        context
      )
    )
  }
}
