package language

import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import componentBase.withViewModel

class LanguageComponent(
    componentContext: ComponentContext
) : BaseScreenComponent<LanguageViewModel>(componentContext) {
    override val screenName: String = "LanguageScreen"

    // Taken from the instance keeper, or created through dependency injection on first use
    private val sharedViewModel: LanguageViewModel by lazy { withViewModel<LanguageViewModel>() }

    /**
     * Reads the lazy delegate here, so the shared instance is resolved when the component is
     * built.
     */
    val viewModel: LanguageViewModel = sharedViewModel

    /**
     * Exposes the view model's state directly to the screen.
     */
    val uiState = viewModel.state
}
