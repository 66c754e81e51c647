package stackstate

import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import stateflow.toStateFlow

/**
 * A tab's stack as a StateFlow, the shape the root navigator uses for its slots.
 */
fun <T : Any> toNavigationState(value: Value<T>, scope: CoroutineScope): StateFlow<T> = value.toStateFlow(scope)
