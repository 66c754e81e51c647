/*
 * Bridges a Decompose Value to a StateFlow: the flow starts with the current value, and a
 * subscription writes each later value into it.
 */
package stateflow

import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Mirrors a Decompose [Value] as a [StateFlow] for as long as [scope] is active; the subscription
 * ends with the scope.
 */
fun <T : Any> Value<T>.toStateFlow(scope: CoroutineScope): StateFlow<T> {
    // Seeded with the current value, so a collector gets it at once instead of waiting for a
    // change.
    val state = MutableStateFlow(value)
    val cancellation = subscribe { state.value = it }
    scope.coroutineContext[Job]?.invokeOnCompletion { cancellation.cancel() }
    return state.asStateFlow()
}
