package app.kaktus.mobil.feature.ui.bottomsheetonlinepaymentinfo

import kotlinx.serialization.Serializable

/**
 * The text the online payment info sheet shows.
 */
@Serializable
data class BottomSheetOnlinePaymentInfoArgs(val text: String)
