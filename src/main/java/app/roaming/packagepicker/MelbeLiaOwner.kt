/*
 * View model behind the package-picker sheet. On creation, and again on each refreshPackages call,
 * it starts the GetMelbeLiaUIDataCase state flow that fills the sheet's state. Picking a product
 * only updates uiState. Showing the country list or confirming writes a RoamingEventType into
 * args.resultFlow, where the caller reads it. Dismissing goes through the navigator instead.
 * confirmSelection depends on selectProduct having run first.
 */
package app.roaming.packagepicker

import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.bottomsheetroamingpackagepicker.BottomSheetMelbeLiaArgs
import app.kaktus.mobil.feature.ui.roaming.RoamingEventType
import kotlinx.coroutines.flow.MutableStateFlow
import melbelia.GetMelbeLiaUIDataCase as MelbeLiaUseCase
import ui.arch.SharedViewModel
import ui.arch.update

class MelbeLiaOwner(
    val args: BottomSheetMelbeLiaArgs,
    val packagesRepository: MelbeLiaUseCase,
    private val navigator: SignedInNavigator,
) : SharedViewModel<BottomSheetMelbeLiaViewState, BottomSheetMelbeLiaViewModelBase>(),
    BottomSheetMelbeLiaView {

    override val uiState = MutableStateFlow(BottomSheetMelbeLiaViewState())
    override fun viewModelTag(): String = tag

    init {
        startStateFlow(
            stateFlowUseCase = packagesRepository,
            args = MelbeLiaUseCase.Args(),
            action = stateReactionResultHandler {
            }
        )
    }

    //--- Actions
    override fun showCountryList() {
        args.resultFlow.value = RoamingEventType.CountryList
    }

    override fun dismiss() {
        navigator.dismiss()
    }

    override fun refreshPackages() {
        startStateFlow(
            stateFlowUseCase = packagesRepository,
            args = MelbeLiaUseCase.Args(),
            action = stateReactionResultHandler {
            }
        )
    }

    override fun confirmSelection() {
        // If no product has been chosen yet, confirming does nothing and no event is sent.
        uiState.value.selectedProduct?.let {
            args.resultFlow.value = RoamingEventType.PackageSelected(it.id)
        }
    }

    override fun selectProduct(product: ProductUI) {
        uiState.update { copy(selectedProduct = product) }
    }

    companion object {
        const val tag = "BottomSheetMelbeLiaViewModel"
    }
}
