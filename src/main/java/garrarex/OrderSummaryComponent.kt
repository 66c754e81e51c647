package garrarex

import app.kaktus.mobil.feature.ui.ordersummary.OrderSummaryArgs
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import componentBase.BaseScreenComponent
import componentBase.withViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import lifecycle.lifecycleCallbacks
import org.koin.core.parameter.parametersOf

/**
 * Binds the order summary screen to a view model that survives configuration changes through the
 * instance keeper.
 */
class OrderSummaryComponent(
    componentContext: ComponentContext,
    args: OrderSummaryArgs
) : BaseScreenComponent<OrderSummaryViewModel>(componentContext) {
    override val screenName: String = "GarraRex"

    val viewState: MutableStateFlow<OrderSummaryViewState>
    val viewModel: OrderSummaryViewModel
    val effects: SharedFlow<OrderSummaryEvent>

    init {
        // Reuses the view model kept by the instance keeper, otherwise creates it through Koin and keeps it
        val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // The screen args are passed as the only parameter, so the view model is built for
            // this order.
            withViewModel<OrderSummaryViewModel> { parametersOf(args) }
        }
        // Reading the lazy value three times still resolves the view model once.
        viewState = viewModelLazy.value.viewState
        viewModel = viewModelLazy.value
        effects = viewModelLazy.value.effects
        // Screen destruction is reported through the base component when the lifecycle ends.
        componentContext.lifecycle.subscribe(lifecycleCallbacks { onScreenDestroyed() })
        // System back closes the summary as its back arrow does (the other overlays register theirs the same way).
        componentContext.backHandler.register(BackCallback { viewModel.onBackClicked() })
    }
}
