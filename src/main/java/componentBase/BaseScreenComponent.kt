package componentBase

import com.arkivanov.decompose.ComponentContext
import org.koin.core.parameter.ParametersDefinition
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

    /**
     * The shared view model [VM] (events [E], state [S]) of a screen this component shows, kept in
     * the instance keeper like [withViewModel].
     */
    inline fun <E, S, reified VM : SharedViewModel<S, E>> getSharedViewModel(
        noinline parameters: ParametersDefinition? = null
    ): VM = withViewModel(parameters)
}
