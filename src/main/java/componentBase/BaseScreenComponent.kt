package componentBase

import com.arkivanov.decompose.ComponentContext
import ui.arch.ComponentHolder
import ui.arch.SharedViewModel

/**
 * Base of every screen component: a [ComponentHolder] for the screen's view model [VM] that names
 * the screen it shows.
 */
abstract class BaseScreenComponent<VM : SharedViewModel<*, *>>(
    componentContext: ComponentContext
) : ComponentHolder<VM>(componentContext) {

    /**
     * Used to identify the screen.
     */
    abstract val screenName: String
}
