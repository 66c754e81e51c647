package app.eventprocessing

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Screens that import the events effect from here get the shared one, [ui.arch.EventsEffect]. */
@Composable
fun <E> EventsEffect(events: Flow<E>, onEvent: suspend (E) -> Unit) = ui.arch.EventsEffect(events, onEvent)
