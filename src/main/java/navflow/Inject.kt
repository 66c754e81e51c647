package navflow

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import stateflow.toStateFlow

/**
 * A restored stack as a StateFlow in [scope]; its children come from an untyped factory, so they
 * are handed out as the tab's child type T.
 */
@Suppress("UNCHECKED_CAST")
fun <C : Any, T : Any> Value<ChildStack<C, Any>>.inject(scope: CoroutineScope): StateFlow<ChildStack<C, T>> =
    toStateFlow(scope) as StateFlow<ChildStack<C, T>>
