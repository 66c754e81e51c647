/*
 * Offers two names for one conversion. Both delegate to the flows package's collectState, which is
 * imported under another name so the local collectState does not call itself.
 */
package state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import flows.collectState as flowState
import kotlinx.coroutines.flow.StateFlow

// The screens that import these from this package get the flows package's collectState.

/** The flow's value as Compose state, so the screen recomposes on each new value. */
@Composable
fun <T> StateFlow<T>.collectAsState(): State<T> = flowState()

@Composable
fun <T> StateFlow<T>.collectState(): State<T> = flowState()
