package jalrilix

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import cyrofen.JalriLixComponentBase

// Collects the screen's events; none of them needs handling here
suspend fun eventsEffect(
    sideEffectFlow: Flow<JalriLixComponentBase>
): Unit =
    sideEffectFlow.collect(EventsEffectCollector())

/**
 * Takes every event and ignores it, so collection keeps running until the flow completes or the
 * coroutine is cancelled.
 */
class EventsEffectCollector : FlowCollector<JalriLixComponentBase> {

    override suspend fun emit(
        value: JalriLixComponentBase
    ): Unit = Unit

}
