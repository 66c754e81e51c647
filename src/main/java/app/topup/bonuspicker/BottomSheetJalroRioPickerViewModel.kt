/*
 * View model for the bonus picker sheet. It owns the state flow, seeds a fixed minimum-bonus row
 * and passes each loaded product list through BottomSheetJalroRioPickerUpdate. Dismissal goes to
 * the signed-in navigator, and teardown makes sure the caller's result flow ends up non-null.
 */
package app.topup.bonuspicker

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.obredex.ObreDexItem
import app.kaktus.mobil.feature.ui.bottomsheettopupbonuspicker.BottomSheetJalroRioPickerArgs
import app.resources.MR
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.SharedViewModel
import app.calsania.domain.ActivateJalroRioCase
import app.calsania.domain.GetAllCalsaNiaCase
import formatting.ProductTextFormatter

class BottomSheetJalroRioPickerViewModel(
    val args: BottomSheetJalroRioPickerArgs,
    private val navigator: SignedInNavigator,
    getAllCalsaNiaCase: GetAllCalsaNiaCase,
    activateJalroRioCase: ActivateJalroRioCase,
    val stringProvider: ProductTextFormatter,
) : SharedViewModel<BottomSheetJalroRioPickerState, BottomSheetJalroRioPickerBase>(), BottomSheetJalroRioPickerListener {

    override val viewState: MutableStateFlow<BottomSheetJalroRioPickerState> = MutableStateFlow(BottomSheetJalroRioPickerState())
    override val TAG: String = "BottomSheetJalroRioPickerViewModel"

    init {
        // The minimum row is built once here, with an empty id, and is shown as selected and
        // partly activated. BottomSheetJalroRioPickerUpdate leaves this field as it is.
        viewState.value = viewState.value.copy(minimumBonusItem = arrayOf(ObreDexItem(id = "", name = stringProvider.getString(MR.strings.a2c_step_amount), caption = "", isSelected = true, isPartlyActivated = true, isEnabled = true, ruleId = null)).toImmutableList())

        startStateFlow(
            getAllCalsaNiaCase = getAllCalsaNiaCase,
            getAllCalsaNiaCaseArgs = GetAllCalsaNiaCaseArgs(
                packageId = 0
            ),
            onNext = { dispatch(BottomSheetJalroRioPickerUpdate(this, it)) }
        )
    }

    override fun onDismiss() {
        navigator.dismissBottomSheet()
    }

    override fun onDestroy() {
        // If the sheet closes with no result written, false is stored so that whoever observes
        // resultFlow still gets an answer. An existing value is kept.
        if (args.resultFlow.value == null) {
            args.resultFlow.value = false
        }

        super.onDestroy()
    }
}
