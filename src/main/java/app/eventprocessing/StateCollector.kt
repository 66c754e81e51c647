/*
 * Gives two same-behaving names for collectAsState on a StateFlow, grouped in an object so screens
 * call StateCollector.collect or StateCollector.collectAsState.
 */
package app.eventprocessing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects a screen's state flow as Compose state, under the names the screens call it by.
 */
object StateCollector {
    @Composable
    fun <T> collect(flow: StateFlow<T>): State<T> = flow.collectAsState()

    @Composable
    fun <T> collectAsState(flow: StateFlow<T>): State<T> = flow.collectAsState()
}
