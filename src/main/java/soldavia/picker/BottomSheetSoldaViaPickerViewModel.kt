/*
 * Handles the picker sheet's three actions. A voice or SMS choice is recorded on the tracker first
 * and then the sheet is dismissed; a plain dismissal only closes the sheet.
 */
package soldavia.picker

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import ui.arch.SharedViewModel
import dashboard.di.ScreenTracker
import kotlinx.coroutines.flow.MutableStateFlow

class BottomSheetSoldaViaPickerViewModel(
    private val smsRepository: ScreenTracker,
    private val router: SignedInNavigator,
) : SharedViewModel<BottomSheetSoldaViaPickerViewState, Unit>(), BottomSheetSoldaViaPickerCallbacks {

    /**
     * Starts at the default view state, and no method here changes it. The screen exposes it as
     * its viewState.
     */
    val stateFlow = MutableStateFlow(BottomSheetSoldaViaPickerViewState())

    override val tag = "BottomSheetSoldaViaPickerViewModel"

    override fun onVoiceSelected() {
        smsRepository.selectVoice()
        router.dismissSheet()
    }

    override fun onDismiss() {
        router.dismissSheet()
    }

    override fun onSmsSelected() {
        smsRepository.selectSms()
        router.dismissSheet()
    }
}
