/*
 * Immutable snapshot of the package-picker sheet: its loading status, an optional error, the
 * loaded content, and the product the user picked, which stays null until selectProduct runs.
 */
package app.roaming.packagepicker

import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.kaktus.mobil.feature.data.model.ui.melbelia.MelbeLiaUIData
import ui.error.UiError
import usage.LoadingStatus

data class BottomSheetMelbeLiaViewState(
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val contentData: MelbeLiaUIData = MelbeLiaUIData.EMPTY,
    val selectedProduct: ProductUI? = null,
)
