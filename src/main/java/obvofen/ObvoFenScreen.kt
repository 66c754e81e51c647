package obvofen

import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import componentBase.withViewModel

class ObvoFenScreen(componentContext: ComponentContext) :
    BaseScreenComponent<ObvoFenViewModel>(componentContext) {

    override val screenName = "ObvoFenScreen"

    // Taken from the instance keeper, or created through dependency injection and stored there
    private val viewModelLazy: Lazy<ObvoFenViewModel> = lazy { withViewModel() }

    /**
     * Reading state forces the lazy, so the view model is resolved when the screen is constructed.
     */
    val state = viewModelLazy.value.state

    /**
     * Shares the same lazily resolved instance as state, so both refer to one view model.
     */
    val viewModel: ObvoFenViewModel = viewModelLazy.value
}
