package ui.missingpayment

import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import org.koin.core.component.get

class CalmeFenComponent(componentContext: ComponentContext) :
    BaseScreenComponent<CalmeFenViewModel>(componentContext)
{

    override val screenName: String = "CalmeFenScreen"

    // The view model is kept in the instance keeper and created through Koin on first access.
    private val lazyViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        instanceKeeper.getOrCreate(CalmeFenViewModel::class) {
            get<CalmeFenViewModel>()
        }
    }

    /**
     * These are read during construction, so the view model is created as soon as the component is
     * built, not on first use.
     */
    val state = lazyViewModel.value.stateFlow
    val viewModel = lazyViewModel.value
    val event = lazyViewModel.value.eventChannel

    init {
        // Runs the view model's cleanup once when the component lifecycle is destroyed.
        componentContext.lifecycle.doOnDestroy { viewModel.onDestroy() }
        // System back closes the prompt the way the view model's back does, recording it as shown.
        componentContext.backHandler.register(BackCallback { viewModel.onBack() })
    }
}
