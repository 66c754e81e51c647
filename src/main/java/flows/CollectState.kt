package flows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** The flow's current value as Compose state, updated while the caller is composed. */
@Composable
fun <T> StateFlow<T>.collectState(): State<T> = collectAsState()
