package uistate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** The screen state held in [flow], recomposing the caller on each new value. */
@Composable
fun <T> collectUiState(flow: StateFlow<T>): State<T> = flow.collectAsState()
