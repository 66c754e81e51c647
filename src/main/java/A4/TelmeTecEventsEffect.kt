package A4

import events.AppEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import telmetec.TelmeTecEvent

class TelmeTecEventsEffect(private val eventFlow: Flow<AppEvent>) {
    internal class TelmeTecEventCollector : FlowCollector<AppEvent> {
        /**
         * The cast throws for any event that is not a TelmeTecEvent, and that ends the
         * collection.
         */
        public override suspend fun emit(value: AppEvent) {
            // Roaming limit events need no handling on this screen
            value as TelmeTecEvent
        }
    }

    /**
     * The scope is not used; collection runs in the caller's coroutine until the flow completes or
     * fails.
     */
    public suspend fun run(coroutineScope: CoroutineScope) {
        eventFlow.collect(TelmeTecEventCollector())
    }
}
