package app.dashboard

import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUiData
import ui.error.UiError
import usage.LoadingStatus

/**
 * @property dorsalinBannerId Id of the Dorsalin banner.
 */
data class DashboardViewState(
    val hasNotificationPermissions: Boolean? = null,
    val hasContactPermissions: Boolean? = null,
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val contentData: DashboardUiData = DashboardUiData.DEFAULT,
    val dorsalinBannerId: String = "KaktusBanner",
)
