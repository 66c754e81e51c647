/*
 * Builds the contact permission screen on a ComponentContext. It gets a ContactPermissionViewModel
 * through withViewModel, with the screen args passed as Koin parameters, and keeps the model's
 * state flow and event flow as fields for the screen to read. The system back gesture is also
 * routed into the model.
 */
package contactpermission

import app.kaktus.mobil.feature.ui.contactpermission.ContactPermissionArgs
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import componentBase.BaseScreenComponent
import componentBase.withViewModel
import ui.arch.SharedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.parametersOf

class ContactPermissionComponent : BaseScreenComponent<SharedViewModel<*, *>> {

    override val screenName = "ContactPermissionScreen"

    val mutableState: MutableStateFlow<ContactPermissionViewState>
    val readOnlyState: SharedFlow<*>
    val viewModel: ContactPermissionViewModel

    constructor(componentContext: ComponentContext, args: ContactPermissionArgs) : super(componentContext) {
        val model = withViewModel<ContactPermissionViewModel>(
            parameters = { parametersOf(args) }
        )

        viewModel = model
        mutableState = model.state
        // readOnlyState holds the model's one-off events, not its state.
        readOnlyState = model.events

        // Going back leaves the screen the same way as continuing
        componentContext.backHandler.register(BackCallback { viewModel.onContinue() })
    }
}
