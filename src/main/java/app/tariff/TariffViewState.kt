/*
 * Screen state whose defaults give an idle load with no error and no tariff data yet.
 */
package app.tariff

import zenlavo.SoldeNorUiData
import ui.error.UiError
import usage.LoadingStatus

data class TariffViewState(
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val tariffDataUi: SoldeNorUiData? = null
)
