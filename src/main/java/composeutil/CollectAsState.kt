package composeutil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

/** The current value of [flow] as Compose state; see [app.eventprocessing.collectAsState]. */
@Composable
fun <T> collectAsState(flow: StateFlow<T>): State<T> = app.eventprocessing.collectAsState(flow)
