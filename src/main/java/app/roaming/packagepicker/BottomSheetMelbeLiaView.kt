package app.roaming.packagepicker

import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Actions the sheet's UI can invoke. MelbeLiaOwner implements them.
 */
interface BottomSheetMelbeLiaView {

    /**
     * The sheet's state.
     */
    val uiState: MutableStateFlow<BottomSheetMelbeLiaViewState>

    /**
     * The name the sheet logs under.
     */
    fun viewModelTag(): String

    /**
     * Shows list of countries
     */
    fun showCountryList()

    /**
     * Dismisses the sheet popup.
     */
    fun dismiss()

    /**
     * Refresh packages.
     */
    fun refreshPackages()

    /**
     * Confirms selection of product
     */
    fun confirmSelection()

    /**
     * User selects a product
     */
    fun selectProduct(product: ProductUI)
}
