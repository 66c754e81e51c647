/*
 * Builds the SMS screen on a ComponentContext. It gets an SmsViewModel through withViewModel and
 * keeps that model's state flow and event flow as fields for the screen.
 */
package contactpermission

import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import componentBase.withViewModel
import ui.arch.SharedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ui.arch.events
import sms.SmsViewModel

class SmsComponent : BaseScreenComponent<SharedViewModel<*, *>> {

    override val screenName = "SmsScreen"

    val mutableState: MutableStateFlow<*>
    val readOnlyState: kotlinx.coroutines.flow.SharedFlow<*>
    val viewModel: SmsViewModel

    constructor(componentContext: ComponentContext) : super(componentContext) {
        // No parameters are passed, and no back callback is registered here.
        val model = withViewModel<SmsViewModel>()

        mutableState = model.state
        viewModel = model
        readOnlyState = model.events
    }
}
