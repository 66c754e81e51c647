package flow

import com.arkivanov.decompose.router.stack.ChildStack
import kotlinx.coroutines.flow.StateFlow

/**
 * A tab's child stack as a StateFlow.
 */
typealias NavigationState = StateFlow<ChildStack<*, *>>
