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
{
    companion object {
        /**
         * The copy the shared callbacks call in its compiled form: each set bit of [mask] keeps
         * the field of [state] at that position, a clear bit takes the value passed for it.
         */
        fun copy(
            state: VoiceViewState,
            contentLoadingStatus: LoadingStatus?,
            errorLayout: UiError?,
            showPurchaseErrorBorder: Boolean,
            purchaseButtonState: LoadingStatus?,
            contentData: VoiceUIData?,
            mask: Int,
        ): VoiceViewState = VoiceViewState(
            contentLoadingStatus = if (mask and 1 != 0) state.contentLoadingStatus else contentLoadingStatus!!,
            errorLayout = if (mask and 2 != 0) state.errorLayout else errorLayout,
            showPurchaseErrorBorder = if (mask and 4 != 0) state.showPurchaseErrorBorder else showPurchaseErrorBorder,
            purchaseButtonState = if (mask and 8 != 0) state.purchaseButtonState else purchaseButtonState!!,
            contentData = if (mask and 16 != 0) state.contentData else contentData!!,
        )
    }
}
