/*
 * Builds a screen component that picks one of two view models by variant, then exposes that
 * model's state flow, event stream and instance to the screen.
 */
package app.tariff

import app.zenlavo.ZenlaVoViewModelProvider
import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import ui.arch.SharedViewModel
import ui.arch.stateStore

class TariffComponent(
    componentContext: ComponentContext,
    val variant: Int
) : BaseScreenComponent<SharedViewModel<*, *>>(componentContext) {

    val stateFlow: MutableStateFlow<*>
    val events: SharedFlow<*>
    val viewModel: SharedViewModel<*, *>
    var result: Any? = null
    override val screenName: String
    
    init {
        // Variant 1 selects the ZenlaVo screen, and every other value, including 0 or a negative,
        // falls through to the tariff screen.
        when (variant) {
            1 -> {
                screenName = "ZenlaVoScreen"
                // The lazy value is read at once, so the provider runs a single time here in init
                // and all three fields below share that instance.
                val sharedViewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ZenlaVoViewModelProvider(this))
                stateFlow = sharedViewModelLazy.value.stateFlow
                viewModel = sharedViewModelLazy.value
                events = sharedViewModelLazy.value.stateStore
            }
            else -> {
                screenName = "TariffScreen"
                val sharedViewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TariffViewModelProvider(this))
                stateFlow = sharedViewModelLazy.value.stateFlow
                viewModel = sharedViewModelLazy.value
                events = sharedViewModelLazy.value.stateStore
            }
        }
    }
}
