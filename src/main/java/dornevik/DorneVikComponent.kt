/*
 * Keeps the screen's view model in the instance keeper, exposes its state flow, label stream and
 * actions, and forwards system back presses to it.
 */
package dornevik

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.instancekeeper.getOrCreate
import componentBase.BaseScreenComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.get

class DorneVikComponent(
    componentContext: ComponentContext
) : BaseScreenComponent<DorneVikViewModel>(
    componentContext = componentContext
) {

    override val screenName: String = "DorneVikScreen"

    lateinit var extra: Any

    val stateFlow: MutableStateFlow<DorneVikUiState>
    val viewModel: DorneVikViewModel
    val labelFlow: Flow<DorneVikLabel>

    init {
        // The view model is kept in the instance keeper so it survives configuration changes
        val lazyViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            instanceKeeper.getOrCreate { get<DorneVikViewModel>() }
        }
        // All three fields read the same lazy instance, so the state flow and labels always belong
        // to the view model exposed here.
        stateFlow = lazyViewModel.value.stateFlow
        viewModel = lazyViewModel.value
        labelFlow = lazyViewModel.value.labels
        // System back is forwarded to onBackClicked, which navigates back.
        componentContext.backHandler.register(BackCallback { viewModel.onBackClicked() })
    }
}
