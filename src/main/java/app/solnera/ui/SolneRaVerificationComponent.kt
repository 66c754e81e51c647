/*
 * Builds the verification screen component. It takes its view model from the instance keeper,
 * creating it through Koin with the screen arguments when none is kept. It exposes the view
 * model's state and events, and sends system back presses to it.
 */
package app.solnera.ui

import app.kaktus.mobil.feature.ui.linknewuserotpverification.SolneRaVerificationArgs
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.instancekeeper.getOrCreate
import componentBase.BaseScreenComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class SolneRaVerificationComponent(
    componentContext: ComponentContext,
    args: SolneRaVerificationArgs,
) : BaseScreenComponent<SolneRaVerificationViewModel>(componentContext) {
    override val screenName: String = "SolneRaVerificationScreen"

    // The view model survives configuration changes in the instance keeper.
    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            instanceKeeper.getOrCreate {
                get<SolneRaVerificationViewModel> { parametersOf(args) }
            }
        }

    val state = viewModelLazy.value.stateFlow
    /**
     * Reading the lazy here forces it during construction, so viewModel is already set when init
     * registers the back callback.
     */
    val viewModel: SolneRaVerificationViewModel = viewModelLazy.value
    val events = viewModelLazy.value.events

    init {
        componentContext.backHandler.register(BackCallback { viewModel.onBackClicked() })
    }
}
