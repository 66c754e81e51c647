/*
 * Connects the consents screen to its view model and republishes that model's state flow and
 * UI-event stream for the screen to observe.
 */
package consents

import componentBase.BaseScreenComponent
import componentBase.withViewModel
import ui.arch.stateStore
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ConsentsComponent(componentContext: ComponentContext) :
    BaseScreenComponent<ConsentsViewModel>(componentContext) {
    override val screenName = "ConsentsScreen"

    /**
     * Must stay above state and effects, because their initializers read it and properties
     * initialize in declaration order.
     */
    private val viewModel: ConsentsViewModel = withViewModel()
    val state: MutableStateFlow<ConsentsViewState> = viewModel.state
    val effects: Flow<ConsentsComponentBase> = viewModel.stateStore
}
