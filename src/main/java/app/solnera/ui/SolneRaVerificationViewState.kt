/*
 * Holds the verification screen state and derives the texts shown from it.
 */
package app.solnera.ui

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.resources.ResourceRefs
import kotlinx.collections.immutable.persistentListOf
import phone.MsisdnFormatter
import resources.formatStringResource
import text.FormattedText
import text.TextBuilder
import text.TitleText
import ui.error.UiError

/**
 * The defaults leave resending disabled and no code entered until the view model fills them in.
 */
data class SolneRaVerificationViewState(
    val errorDialog: UiError? = null,
    val isSubmitLoading: Boolean = false,
    val otp: String = "",
    val isResendOtpEnabled: Boolean = false,
    val formError: TitleText? = null,
    val showSuccessLayout: Boolean = false,
    val msisdn: String = "",
    val remainingTime: String? = null,

) {
    /**
     * Recomputed on every copy. It is the sent message with the formatted number inserted, and
     * that number is also listed as the formatted part.
     */
    val formattedMsisdn =
        PartiallyFormatedText(
            completeText =
                formatStringResource(
                    resource = ResourceRefs.otpSentMessage,
                    MsisdnFormatter.format(value = msisdn),
                ),
            formattedParts =
                persistentListOf(
                    TextBuilder.raw(MsisdnFormatter.format(value = msisdn)),
                ),
        )

    /**
     * When resending is enabled, the bare label is shown with an empty argument. Otherwise the
     * remaining time is appended, so "25" gives "(25s)".
     */
    val resendText: FormattedText =
        if (isResendOtpEnabled) {
            formatStringResource(ResourceRefs.resendOtpLabel, TextBuilder.raw(""))
        } else {
            formatStringResource(
                resource = ResourceRefs.resendOtpLabel,
                "(${remainingTime}s)",
            )
        }
}
