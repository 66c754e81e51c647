/*
 * Hosts the credit top-up screen as a Decompose component. It gets an IxdeRixViewModel from Koin
 * with the screen args, keeps it in the instance keeper, and exposes its uiState and event flow.
 * It sends Child to the view model on every lifecycle resume.
 */
package ixdeRix

import app.kaktus.mobil.feature.ui.ixderix.IxdeRixArgs
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.Lifecycle
import componentBase.BaseScreenComponent
import ui.arch.eventFlow
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode

class IxdeRixComponent(componentContext: ComponentContext, args: IxdeRixArgs) : BaseScreenComponent<IxdeRixViewModel>(componentContext = componentContext) {
    override val screenName: String = "IxdeRixScreen"
    /**
     * getOrCreate returns the kept instance when one exists, so args reach Koin only on first
     * creation; a later component with different args reuses the old view model.
     */
    private val viewModelHolder = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        instanceKeeper.getOrCreate(IxdeRixViewModel::class) {
            get<IxdeRixViewModel>(parameters = { parametersOf(args) })
        }
    }
    val viewModel: IxdeRixViewModel = viewModelHolder.value
    val stateFlow = viewModel.uiState
    val eventFlow = viewModel.eventFlow

    init {
        componentContext.lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onCreate() {
            }

            override fun onDestroy() {
            }

            override fun onPause() {
            }

            override fun onResume() {
                viewModelHolder.value.sendUiEvent(Child)
            }

            override fun onStart() {
            }

            override fun onStop() {
            }
        })
    }

}
