package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** The flow's current value as Compose state. */
@Composable
fun <T> StateFlow<T>.collectAsStateValue(): State<T> = collectAsState()
