/*
 * Collects a flow inside a LaunchedEffect, which is cancelled when the screen leaves composition.
 */
package ui.arch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow

/**
 * Collects a screen's one-off [events] while the screen is composed and hands each to [onEvent];
 * collection starts again when a different flow is passed.
 */
@Composable
fun <E> EventsEffect(events: Flow<E>, onEvent: suspend (E) -> Unit) {
    // Only events is a key, so the onEvent passed at launch stays in use until the flow changes.
    LaunchedEffect(events) {
        // onEvent suspends the collector, so the next event waits until it returns.
        events.collect { onEvent(it) }
    }
}
