/*
 * Packs one deferred call into a no-argument function object. The receiver and argument are stored
 * as Any and cast back in invoke according to kind, so a mismatched pair throws ClassCastException
 * only when invoked.
 */
package R3

import app.kaktus.mobil.feature.ui.bottomsheetuserpicker.BottomSheetUserPickerItem
import app.bottomsheet.userpicker.BottomSheetUserPickerCallbacks
import app.onboarding.consents.OnboardingConsentsViewModel
import app.onboarding.consents.OnboardingConsentsViewState
import kotlinx.collections.immutable.ImmutableList

// Kind 0 selects a user; any other kind replaces the consents shown by the view model
internal class PickerActionRunner(
    private val kind: Int,
    private val receiver: Any,
    private val argument: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as BottomSheetUserPickerCallbacks).onUserSelected(argument as BottomSheetUserPickerItem)
            else -> {
                val viewModel = receiver as OnboardingConsentsViewModel
                val newList = argument as ImmutableList<Nothing>
                val mutableStateFlow = viewModel.state
                val currentState = mutableStateFlow.value as OnboardingConsentsViewState
                // Copies the current state with only the consents list changed and writes it back
                // as the flow's value.
                mutableStateFlow.value = currentState.copy(onboardingConsentsToDisplay = newList)
            }
        }
    }
}
