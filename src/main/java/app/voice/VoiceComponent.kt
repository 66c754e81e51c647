/*
 * Hosts the voice screen as a component and exposes its view model's state and events. Reading
 * them in initializers creates the lazy view model at construction.
 */
package app.voice

import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import componentBase.withViewModel

class VoiceComponent(
    componentContext: ComponentContext,
) : BaseScreenComponent<VoiceViewModel>(
    componentContext = componentContext,
) {

    val viewModel: VoiceViewModel by lazy { withViewModel() }

    override val screenName: String = "VoiceScreen"

    val state = viewModel.state
    val events = viewModel.events

}
