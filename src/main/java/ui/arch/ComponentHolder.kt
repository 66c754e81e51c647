package ui.arch

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope

/**
 * Delegation lets a holder be passed wherever a ComponentContext is expected while still exposing
 * the original context.
 */
abstract class ComponentHolder<VM : SharedViewModel<*, *>> constructor(
    componentContext: ComponentContext
) : ComponentContext by componentContext {

    /**
     * The component context this holder delegates to.
     */
    protected val context: ComponentContext = componentContext

    /**
     * A coroutine scope tied to the lifecycle of this component.
     */
    protected val scope = coroutineScope()
}
