/*
 * Describes what a host reads from a navigation component: its child stack as a flow and a slot
 * for a deep link.
 */
package lifecycle

import com.arkivanov.decompose.router.stack.ChildStack
import kotlinx.coroutines.flow.StateFlow

/**
 * A navigation component whose stack of screens a host shows; a deep link that arrives before the
 * stack can take it waits in [pendingDeeplink].
 */
interface ComponentLifecycle {
    /**
     * Because this is a StateFlow, a host always has a current stack and receives each new one.
     */
    val liveData: StateFlow<ChildStack<*, *>>
    var pendingDeeplink: Any?
}
