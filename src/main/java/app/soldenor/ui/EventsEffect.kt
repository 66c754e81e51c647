/*
 * Collects a screen's event flow as a suspend lambda for LaunchedEffect. invoke builds a fresh
 * instance on the given continuation and starts it. invokeSuspend then runs as a two-state machine
 * that starts collection and finishes when collection ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.soldenor.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import soldenor.SoldeNorEvent

@DebugMetadata(
    f = "SoldeNorScreenUi.kt",
    l = [32],
    c = "app.kaktus.mobil.android.ui.screen.soldenor.SoldeNorScreenUiKt\$SoldeNorScreenUi\$\$inlined\$EventsEffect\$1",
    m = "invokeSuspend",
)
class EventsEffect(
    private val events: Flow<Any>,
    continuation: Continuation<Unit>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started and 1 means waiting on collect; invokeSuspend moves it forward.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return EventsEffect(
            this.events,
            completion as Continuation<Unit>,
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a CoroutineScope but is only cast, and each call gets its own instance
        // starting at label 0.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as EventsEffect).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed after collect: a failed result from collection is rethrown here.
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val collector = EventCollector()
            // Set before collecting, so that a resumption after suspension takes the label 1
            // branch instead of collecting again.
            label = 1
            if (events.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * A value that is not a SoldeNorEvent fails the cast and ends collection with an
     * exception.
     */
    class EventCollector : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // Each event is only cast; this screen does not react to any of them
            val event = value as UiEvent as SoldeNorEvent
        }
    }
}
