package garrarex

import Uf.W_2
import app.kaktus.mobil.feature.ui.ordersummary.OrderSummaryArgs
import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import kotlinx.coroutines.flow.MutableStateFlow
import lifecycle.lifecycleCallbacks
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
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
    val effects: W_2<OrderSummaryEvent>

    init {
        // Reuses the view model kept by the instance keeper, otherwise creates it through Koin and keeps it
        val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Lookup keyed by the view model class, so one instance is shared per component
            // context.
            val instanceKeeper = this.componentContext.instanceKeeper
            val key = OrderSummaryViewModel::class
            var instance = instanceKeeper.get(key)
            if (instance == null) {
                val component: Any = this
                // Prefers the component's own Koin scope and falls back to the root scope when it
                // has none.
                val scope = if (component is KoinScopeComponent) {
                    component.scope
                } else {
                    GlobalContext.get().scopeRegistry.rootScope
                }
                // The screen args are passed as the only parameter, so the view model is built for
                // this order.
                instance = scope.get<OrderSummaryViewModel>(OrderSummaryViewModel::class, null) { parametersOf(args) }
                instanceKeeper.put(key, instance)
            }
            instance as OrderSummaryViewModel
        }
        // Reading the lazy value three times still resolves the view model once.
        viewState = viewModelLazy.value.viewState
        viewModel = viewModelLazy.value
        effects = viewModelLazy.value.effects
        // Screen destruction is reported through the base component when the lifecycle ends.
        componentContext.lifecycle.subscribe(lifecycleCallbacks { onScreenDestroyed() })
    }
}
