package contactpermission

import arch.viewModel
import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sms.SmsViewModel

class SmsComponent : BaseScreenComponent {

    private val screenName = "SmsScreen"

    override fun screenName() = screenName

    /**
     * Typed as a star projection, so callers cannot write to this flow without casting.
     */
    val mutableState: MutableStateFlow<*>
    val readOnlyState: StateFlow<*>
    val viewModel: SmsViewModel

    /**
     * Wires state, events and view model from the injected model; nothing is registered on back,
     * so default handling applies.
     */
    constructor(componentContext: ComponentContext) : super(componentContext) {
        val model by viewModel<SmsViewModel>()

        mutableState = model.state
        viewModel = model
        readOnlyState = model.events
    }
}
