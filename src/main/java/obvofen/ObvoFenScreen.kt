package obvofen

import component.ComponentContext
import componentBase.BaseScreenComponent

class ObvoFenScreen(componentContext: ComponentContext) :
    BaseScreenComponent<ObvoFenViewModel>(componentContext) {

    override fun screenName() = "ObvoFenScreen"

    // Taken from the instance keeper, or created through dependency injection and stored there
    private val viewModelLazy: Lazy<ObvoFenViewModel> = inject()

    /**
     * Reading state forces the lazy, so the view model is resolved when the screen is constructed.
     */
    val state = viewModelLazy.value.state

    /**
     * Shares the same lazily resolved instance as state, so both refer to one view model.
     */
    override val viewModel: ObvoFenViewModel = viewModelLazy.value
}
