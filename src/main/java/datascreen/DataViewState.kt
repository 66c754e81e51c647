/*
 * Holds the data screen's UI state; the defaults describe an idle screen with no error, no
 * purchase error border and empty content.
 */
package datascreen

import app.kaktus.mobil.feature.data.model.ui.packages.DataUIData
import app.kaktus.mobil.feature.data.model.ui.packages.EmptyData
import ui.error.UiError
import usage.LoadingStatus

data class DataUiState(
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val showPurchaseErrorBorder: Boolean = false,
    val purchaseButtonState: LoadingStatus = LoadingStatus.IDLE,
    val contentData: DataUIData = EmptyData.EMPTY,
)
