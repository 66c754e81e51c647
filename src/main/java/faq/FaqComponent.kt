package faq

import componentBase.BaseScreenComponent
import componentBase.withViewModel
import com.arkivanov.decompose.ComponentContext
import org.koin.core.parameter.parametersOf

class FaqComponent(
    val args: FaqParams,
    componentContext: ComponentContext,
) : BaseScreenComponent<FaqViewModel>(componentContext) {

    override val screenName = "FaqScreen"
    var screenTag: Any? = null

    /**
     * The view model is built from args, so args must be set before this property is initialized.
     */
    val viewModel: FaqViewModel = withViewModel<FaqViewModel> {
        parametersOf(args)
    }

    /**
     * Reading these touches viewModel at construction, so the view model is created with the
     * component rather than lazily on first use.
     */
    val messages = viewModel.uiEventSource
    val state = viewModel.state
}
