/*
 * Builds the item picker's screen component: it creates ObreDexViewModel with the given
 * ObreDexArgs passed as Koin parameters, then exposes the view model's state flow and stateStore
 * to the UI.
 */
package obredex

import app.kaktus.mobil.feature.ui.obredex.ObreDexArgs
import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import componentBase.withViewModel
import org.koin.core.parameter.parametersOf
import ui.arch.stateStore

class ObreDexComponent(
    componentContext: ComponentContext,
    args: ObreDexArgs
) : BaseScreenComponent<ObreDexViewModel>(componentContext) {
    override val screenName: String = "ObreDexScreen"

    private val viewModel =
        withViewModel<ObreDexViewModel> { parametersOf(args) }
    val stateFlow = viewModel.stateFlow
    val events = viewModel.stateStore
}
