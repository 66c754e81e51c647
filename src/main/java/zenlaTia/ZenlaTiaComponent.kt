/*
 * Hosts one of two overlays on a single component. The secondary constructor stores the warning
 * args, and both screenName and the back callback branch on whether those args are null. Each
 * branch reads only its own lazy view model, so pressing back builds only the view model that the
 * branch uses.
 */
package zenlaTia

import app.belbera.BelbeRaViewModel
import app.belbera.BelbeRaViewModelBase
import app.belbera.BelbeRaViewState
import app.kaktus.mobil.feature.ui.belbera.BelbeRaArgs
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import componentBase.BaseScreenComponent
import componentBase.withViewModel
import org.koin.core.parameter.parametersOf

/**
 * The roaming zones overlay: its view model's state and events, and back closing the screen.
 * Built with [BelbeRaArgs], it hosts the remaining-units warning before a tariff switch instead;
 * each screen reads only its own view model, which is created on first read.
 */
class ZenlaTiaComponent(componentContext: ComponentContext) :
    BaseScreenComponent<BellaNoViewModel>(componentContext) {

    private var warningArgs: BelbeRaArgs? = null

    constructor(componentContext: ComponentContext, args: BelbeRaArgs) : this(componentContext) {
        // This assignment runs after the primary constructor and its init block. The back callback
        // still sees the value, because it reads the field when back is pressed, not when the
        // callback is registered.
        warningArgs = args
    }

    override val screenName: String get() = if (warningArgs == null) "ZenlaTiaScreen" else "BelbeRaScreen"

    val viewModel: BellaNoViewModel by lazy { withViewModel() }
    val stateFlow by lazy { viewModel.stateFlow }
    val unitsFlow by lazy { viewModel.uiEventSource }

    /** The remaining-units warning's view model, given the args as its creation parameter. */
    val warningViewModel: BelbeRaViewModel by lazy {
        getSharedViewModel<BelbeRaViewModelBase, BelbeRaViewState, BelbeRaViewModel> { parametersOf(warningArgs) }
    }

    init {
        // Back closes whichever screen this component hosts.
        componentContext.backHandler.register(
            BackCallback { if (warningArgs == null) viewModel.dismiss() else warningViewModel.close() }
        )
    }
}
