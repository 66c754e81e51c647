package zenlaTia

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import componentBase.BaseScreenComponent
import componentBase.withViewModel

/**
 * The roaming zones overlay: its view model's state and events, and back closing the screen.
 */
class ZenlaTiaComponent(componentContext: ComponentContext) :
    BaseScreenComponent<BellaNoViewModel>(componentContext) {

    override val screenName: String = "ZenlaTiaScreen"

    val viewModel: BellaNoViewModel = withViewModel()
    val stateFlow = viewModel.stateFlow
    val unitsFlow = viewModel.uiEventSource

    init {
        componentContext.backHandler.register(BackCallback { viewModel.dismiss() })
    }
}
