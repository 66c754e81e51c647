/*
 * Screen component for the security overlay. It keeps its view model in Decompose's instance
 * keeper so the view model outlives the component's recreation, and the view model is created
 * eagerly in init.
 */
package app.security

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import componentBase.BaseScreenComponent
import org.koin.core.component.get

class SecurityOverlayScreen(
    componentContext: ComponentContext
) : BaseScreenComponent<SecurityOverlayViewModel>(
    componentContext
) {
    override val screenName get() = "SecurityOverlayScreen"

    private val viewModel: SecurityOverlayViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Keyed by the class, getOrCreate returns the retained instance if one exists, so Koin's
        // get runs only the first time.
        instanceKeeper.getOrCreate(SecurityOverlayViewModel::class) {
            get<SecurityOverlayViewModel>()
        }
    }

    init {
        // Creates the view model together with the screen
        viewModel.state
    }
}
