/*
 * Runs as a launched-effect block that collects the screen's UI events and turns each page-change
 * event into an animated pager scroll, for as long as the flow emits or the effect stays active.
 */
package ui.melletra

import androidx.compose.foundation.pager.PagerState
import melletra.ChangePageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.arch.UiEvent as UiEventOf

class EventsEffectCollector(
    val events: Flow<UiEvent>,
    val sheetState: PagerState,
) : suspend (CoroutineScope) -> Unit {

    class EventCollector(
        val sheetState: PagerState,
    ) : FlowCollector<UiEvent> {
        override suspend fun emit(value: UiEvent) {
            // Events other than ChangePageEvent match no branch and are ignored.
            when (value) {
                is ChangePageEvent -> sheetState.animateScrollToPage(value.page)
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        events.collect(EventCollector(sheetState))
    }
}
