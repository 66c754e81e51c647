/*
 * Screen state: loading status, optional error layout and display data, idle by default.
 */
package app.belbera

import usage.LoadingStatus
import zenlavo.RemainingUnitsWarningUiData
import ui.error.UiError

data class BelbeRaViewState(
    val loadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val uiData: RemainingUnitsWarningUiData = RemainingUnitsWarningUiData(),
)
