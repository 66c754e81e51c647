package ui.arch

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import org.koin.core.component.KoinComponent

/**
 * Delegation lets a holder be passed wherever a ComponentContext is expected while still exposing
 * the original context. As a KoinComponent it resolves its view model from the container.
 */
abstract class ComponentHolder<VM : SharedViewModel<*, *>> constructor(
    componentContext: ComponentContext
) : ComponentContext by componentContext, KoinComponent {

    /**
     * The component context this holder delegates to; view model providers read its instance
     * keeper.
     */
    val context: ComponentContext = componentContext

    /**
     * A coroutine scope tied to the lifecycle of this component.
     */
    protected val scope = coroutineScope()
}
