/*
 * Handles the contact permission screen's actions. Dismissing and continuing both move on through
 * the navigator, and a permission request goes out as a one-off UI event. When the model is
 * destroyed, it writes Unit to the args' result flow.
 */
package contactpermission

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.contactpermission.ContactPermissionArgs
import ui.arch.SharedViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ContactPermissionViewModel(
    private val args: ContactPermissionArgs,
    private val navigator: SignedInNavigator
) : SharedViewModel<ContactPermissionViewState, ContactPermissionBase>(),
    ContactPermissionActions {

    val state = MutableStateFlow(ContactPermissionViewState())
    override val tag = "ContactPermissionViewModel"

    /** One-off events for the screen, read by the component. */
    val events get() = uiEventSource

    override fun onDismiss() {
        onContinue()
    }

    override fun onContinue() {
        navigator.navigateNext()
    }

    override fun onRequestPermission() {
        sendUiEvent(RequestPermission)
    }

    override fun onDestroy() {
        // Nothing is written when resultFlow is null.
        args.resultFlow?.value = Unit
    }
}
