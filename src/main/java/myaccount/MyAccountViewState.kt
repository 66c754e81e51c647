/*
 * Immutable My Account screen state. It starts idle, with no error and default account data, and
 * is replaced through copy.
 */
package myaccount

import app.kaktus.mobil.feature.data.model.ui.user.MyAccountUiData
import usage.LoadingStatus
import ui.error.UiError

public data class MyAccountViewState(
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val contentData: MyAccountUiData = MyAccountUiData(),
)
