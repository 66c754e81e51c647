package roamingui

import app.kaktus.mobil.feature.data.model.ui.roaming.RoamingUiData
import ui.error.UiError
import usage.LoadingStatus

/**
 * The roaming screen: its data, how far loading it stands, and an error to show.
 */
data class RoamingState(
    val data: RoamingUiData = RoamingUiData.DEFAULT,
    val loadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val error: UiError? = null,
) {
    /** The data the roaming switch is drawn from. */
    val roamingStatus: RoamingUiData get() = data
}
