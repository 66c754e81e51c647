package sms

import app.kaktus.mobil.feature.data.model.ui.packages.EmptySms
import app.kaktus.mobil.feature.data.model.ui.packages.SmsUIData
import ui.error.UiError
import usage.LoadingStatus

/**
 * UI state for the SMS screen; content starts as EmptySms.EMPTY until a load fills it.
 * refreshStatus follows a reload, loadingStatus a purchase or deactivation in progress.
 */
data class SmsViewState(
    val loadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val refreshStatus: LoadingStatus = LoadingStatus.IDLE,
    val error: UiError? = null,
    val productMissing: Boolean = false,
    val smsData: SmsUIData = EmptySms.EMPTY,
)
