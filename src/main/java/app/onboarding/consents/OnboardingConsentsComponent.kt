/*
 * Screen component that creates its view model lazily and exposes the view model's state flow and
 * event store to the UI.
 */
package app.onboarding.consents

import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import componentBase.withViewModel
import ui.arch.stateStore

class OnboardingConsentsComponent(componentContext: ComponentContext) :
    BaseScreenComponent<OnboardingConsentsViewModel>(componentContext) {

    override val screenName = "OnboardingConsentsScreen"

    val viewModel: OnboardingConsentsViewModel by lazy { withViewModel() }

    /**
     * Reading viewModel here already creates the lazy view model while the component is being
     * constructed.
     */
    val contentState = viewModel.state

    val events = viewModel.stateStore
}
