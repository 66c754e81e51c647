package app.eventprocessing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/**
 * The current value of [flow] as Compose state, recomposing the caller on each new value.
 */
@Composable
fun <T> collectAsState(flow: StateFlow<T>): State<T> = flow.collectAsState()
