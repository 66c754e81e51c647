package app.voice

import app.kaktus.mobil.feature.data.model.ui.packages.EmptyVoice
import app.kaktus.mobil.feature.data.model.ui.packages.VoiceUIData
import usage.LoadingStatus
import ui.error.UiError

/**
 * UI state for the voice screen; content starts as EmptyVoice.EMPTY until a load fills it.
 */
data class VoiceViewState(
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val showPurchaseErrorBorder: Boolean = false,
    val purchaseButtonState: LoadingStatus = LoadingStatus.IDLE,
    val contentData: VoiceUIData = EmptyVoice.EMPTY,
)
