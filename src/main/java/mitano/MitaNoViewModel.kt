/*
 * View model for the ObbeTra bottom sheet. Its state starts with the item from args selected, with
 * the default filters and title and the given vendor. Choosing an item writes it to args.selection
 * before dismissing, so the value is set before the sheet closes. Dismissing without a choice
 * leaves selection untouched.
 */
package mitano

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.chargelogbottomsheetscreen.BottomSheetObbeTraArgs
import app.flavor.Flavor
import obbetra.ObbeTraItem
import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.SharedViewModel

class MitaNoViewModel(
    private val args: BottomSheetObbeTraArgs,
    private val navigator: SignedInNavigator,
    vendor: Flavor,
) : SharedViewModel<BottomSheetObbeTraViewState, MitaNoContainer>(), MitaNoCallbacks {

    private val name: String
    val state: MutableStateFlow<BottomSheetObbeTraViewState>

    init {
        this.name = "ObbeTraBottomSheetViewModel"
        this.state = MutableStateFlow(BottomSheetObbeTraViewState(args.initialItem, vendor = vendor))
    }

    override fun viewModelName(): String = this.name

    override fun onDismiss() {
        this.navigator.dismissBottomSheet()
    }

    override fun selectItem(item: ObbeTraItem) {
        this.args.selection.setValue(item)
        this.navigator.dismissBottomSheet()
    }
}
