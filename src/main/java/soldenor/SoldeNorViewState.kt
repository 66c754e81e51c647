/*
 * Screen state: a loading status that starts IDLE, an optional error layout, and tariff data,
 * which is null by default.
 */
package soldenor

import usage.LoadingStatus
import zenlavo.SoldeNorUiData
import ui.error.UiError

data class SoldeNorViewState(
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val tariffDataUi: SoldeNorUiData? = null
)
