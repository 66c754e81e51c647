package datascreen

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import componentBase.BaseScreenComponent
import org.koin.core.component.get

class DataScreenComponent(
    componentContext: ComponentContext
) : BaseScreenComponent<DataViewModel>(componentContext) {
    private var state: DataUiState? = null

    override val screenName = "DataScreen"

    // The view model is kept in the instance keeper and created through Koin only when missing.
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Because of getOrCreate, the same view model survives configuration changes for as long
        // as the instance keeper lives.
        instanceKeeper.getOrCreate { get<DataViewModel>() }
    }

    /**
     * Reading the value here creates the view model at construction time, so the lazy wrapper does
     * not defer creation.
     */
    val viewModel: DataViewModel = viewModelLazy.value

    val stateFlow = viewModelLazy.value.uiState

    val eventFlow = viewModelLazy.value.scope
}
