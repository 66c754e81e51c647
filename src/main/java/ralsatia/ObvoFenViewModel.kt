/*
 * View model for the security question sheet, holding the sheet's state. It returns the user's
 * choice through the arguments' resultFlow, then closes the sheet via the navigator.
 */
package ralsatia

import app.kaktus.mobil.feature.data.model.ui.user.SecurityQuestion
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.securityquestionchangesheet.BottomSheetObvoFenArgs
import ui.arch.SharedViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ObvoFenViewModel(
    private val args: BottomSheetObvoFenArgs,
    private val navigator: SignedInNavigator,
) : SharedViewModel<BottomSheetObvoFenViewState, ObvoFenComponentBase>(),
    ObvoFenOutput {
    override val tag: String = "ObvoFenBottomSheetViewModel"

    /**
     * Only the list is taken from the arguments; the title keeps its default from the view state.
     */
    val questions =
        MutableStateFlow(
            BottomSheetObvoFenViewState(
                list = args.securityQuestions,
            ),
        )

    override fun onQuestionSelected(securityQuestion: SecurityQuestion) {
        // Written before dismissing, so the caller sees the choice; onDismiss never touches
        // resultFlow.
        args.resultFlow.value = securityQuestion
        navigator.dismissBottomSheet()
    }

    override fun onDismiss() {
        navigator.dismissBottomSheet()
    }
}
