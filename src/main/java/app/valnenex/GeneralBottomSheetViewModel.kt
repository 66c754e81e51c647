/*
 * View model for a general bottom sheet. Its state starts at the defaults and is never changed
 * here. Its only action, dismissal, closes the sheet through the signed-in navigator.
 */
package app.valnenex

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.SharedViewModel

class GeneralBottomSheetViewModel(
    private val navigator: SignedInNavigator,
) : SharedViewModel<GeneralBottomSheetViewState, GeneralBottomSheetViewModelBase>(),
    GeneralBottomSheetListener {
    override val state: MutableStateFlow<GeneralBottomSheetViewState> =
        MutableStateFlow<GeneralBottomSheetViewState>(GeneralBottomSheetViewState())

    override fun logTag(): String? = "GeneralBottomSheetViewModel"

    override fun onDismiss() {
        navigator.close()
    }
}
