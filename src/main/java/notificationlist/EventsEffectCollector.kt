/*
 * Suspending effect body that collects a flow of UI events until the flow completes or the
 * coroutine is cancelled, handing each event to a collector that only casts it.
 */
package notificationlist

import ui.arch.UiEvent
import app.notifications.NotificationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class EventsEffectCollector(

  val events: Flow<UiEvent>,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    events.collect(EventCollector<UiEvent>())
  }
}

public class EventCollector<T> : FlowCollector<UiEvent> {
  /**
   * The cast throws ClassCastException for any event that is not a NotificationEvent, which ends
   * the collection with that exception.
   */
  public override suspend fun emit(value: UiEvent) {
    // Every event is expected to be a NotificationEvent; none needs handling here.
    value as NotificationEvent
  }
}
