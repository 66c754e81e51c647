/*
 * Thin forwarding helpers that map names the shared callbacks use onto existing members or a
 * constant, adding no state of their own.
 */
package zenrelio

import android.graphics.Bitmap
import app.voice.VoiceActions
import garrarex.OrderSummaryCallbacks

/** The bitmap format images are decoded to unless a request asks for another. */
internal object BitmapDefaults {
    val DEFAULT_CONFIG: Bitmap.Config = Bitmap.Config.ARGB_8888
}

/** Turns the automatic renewal of the voice package on or off. */
internal fun VoiceActions.setActive(active: Boolean) = setRecurrent(active)

/** Confirms the order summary. */
internal fun OrderSummaryCallbacks.onConfirm() = onConfirmClicked()
