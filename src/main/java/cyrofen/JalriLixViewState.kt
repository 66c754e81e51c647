/*
 * Immutable UI state for the JalriLix screen: constructor fields hold loaded and edited data, and
 * the body derives labels, the next-payment text and the save-button flag from them. Since every
 * copy runs the constructor again, derived values always match the fields they come from. The
 * companion copy uses a bit mask to choose, field by field, between the old state and new values.
 */
package cyrofen

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.resources.ResourceRefs
import immutable.ImmutableListFactory
import usage.LoadingStatus
import ui.payment.TariffPaymentState
import resources.formatStringResource
import text.TextBuilder
import text.TextResource
import text.TitleText
import ui.error.UiError

public data class JalriLixViewState(
    public final val originalEmail: String? = null,
    public final val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    public final val errorLayout: UiError? = null,
    public final val errorDialog: UiError? = null,
    public final val showEmailChangeSuccessLayout: Boolean = false,
    public final val isOneClickPaymentActive: Boolean = false,
    public final val tariffPaymentState: TariffPaymentState = TariffPaymentState.None,
    public final val email: String? = null,
    public final val isEmailSaveButtonLoading: Boolean = false,
    public final val emailError: TitleText = TextBuilder.fromString(""),
    public final val requireEmailForCard: Boolean = false,
    public final val isOneClickPaymentSwitchLoading: Boolean = false
) {
    /**
     * This is derived on each construction. Because it sits outside the constructor, it and the
     * other body values take no part in equals, hashCode or copy.
     */
    public final val oneClickPaymentLabel: TextResource =
        if (isOneClickPaymentActive) TextBuilder.fromResource(ResourceRefs.oneClickPaymentActive)
        else TextBuilder.fromResource(ResourceRefs.oneClickPaymentInactive)

    public final val tariffLabel: TitleText = when (tariffPaymentState) {
        is TariffPaymentState.Active -> TextBuilder.fromResource(ResourceRefs.tariffPaymentActive)
        is TariffPaymentState.MissingCard -> TextBuilder.fromResource(ResourceRefs.tariffPaymentMissingCard)
        is TariffPaymentState.Unknown -> TextBuilder.fromResource(ResourceRefs.tariffPaymentUnknown)
        // None is matched by equality and gives an empty string label rather than a resource.
        TariffPaymentState.None -> TextBuilder.fromString("")
    }

    /**
     * This is null when an Active, MissingCard or Unknown state carries no nextPayment. None gives
     * PartiallyFormatedText.EMPTY instead, so callers must handle both.
     */
    public final val tariffText: PartiallyFormatedText?

    // True while the tariff payment is active and the entered email differs from the original one
    public final val isEmailSaveButtonEnabled: Boolean

    init {
        val nextPaymentFormat = ResourceRefs.nextPaymentFormat
        val tariffPaymentState = this.tariffPaymentState
        // The three non-None branches build the same value: the format resource filled with
        // nextPayment, with nextPayment alone as the one formatted part.
        tariffText = when (tariffPaymentState) {
            is TariffPaymentState.Active -> tariffPaymentState.nextPayment?.let { nextPayment ->
                PartiallyFormatedText(
                    formatStringResource(nextPaymentFormat, nextPayment),
                    ImmutableListFactory.of(arrayOf<TitleText>(nextPayment))
                )
            }
            is TariffPaymentState.MissingCard -> tariffPaymentState.nextPayment?.let { nextPayment ->
                PartiallyFormatedText(
                    formatStringResource(nextPaymentFormat, nextPayment),
                    ImmutableListFactory.of(arrayOf<TitleText>(nextPayment))
                )
            }
            is TariffPaymentState.Unknown -> tariffPaymentState.nextPayment?.let { nextPayment ->
                PartiallyFormatedText(
                    formatStringResource(nextPaymentFormat, nextPayment),
                    ImmutableListFactory.of(arrayOf<TitleText>(nextPayment))
                )
            }
            TariffPaymentState.None -> PartiallyFormatedText.EMPTY
        }
        // The comparison is on nullable strings. With an Active state, originalEmail "a@x" and
        // email null, it is true; with both null it is false.
        isEmailSaveButtonEnabled = tariffPaymentState is TariffPaymentState.Active && originalEmail != email
    }

    /**
     * Two mask examples: 2047 sets all eleven bits and returns a state equal to the input, while
     * 1919 clears only bit 128, so only email comes from the argument.
     * isOneClickPaymentSwitchLoading is never in the mask and always keeps the input's value. When
     * bit 2, 64 or 512 is clear, a null contentLoadingStatus, tariffPaymentState or emailError
     * throws NullPointerException.
     */
    public companion object {
        /**
         * The copy the shared callbacks call in its compiled form, over the first eleven fields:
         * each set bit of [mask] keeps the field of [state] at that position, a clear bit takes the
         * value passed for it.
         */
        public fun copy(
            state: JalriLixViewState,
            originalEmail: String?,
            contentLoadingStatus: LoadingStatus?,
            errorLayout: UiError?,
            errorDialog: UiError?,
            showEmailChangeSuccessLayout: Boolean,
            isOneClickPaymentActive: Boolean,
            tariffPaymentState: TariffPaymentState?,
            email: String?,
            isEmailSaveButtonLoading: Boolean,
            emailError: TitleText?,
            requireEmailForCard: Boolean,
            mask: Int,
        ): JalriLixViewState = state.copy(
            originalEmail = if (mask and 1 != 0) state.originalEmail else originalEmail,
            contentLoadingStatus = if (mask and 2 != 0) state.contentLoadingStatus else contentLoadingStatus!!,
            errorLayout = if (mask and 4 != 0) state.errorLayout else errorLayout,
            errorDialog = if (mask and 8 != 0) state.errorDialog else errorDialog,
            showEmailChangeSuccessLayout = if (mask and 16 != 0) state.showEmailChangeSuccessLayout else showEmailChangeSuccessLayout,
            isOneClickPaymentActive = if (mask and 32 != 0) state.isOneClickPaymentActive else isOneClickPaymentActive,
            tariffPaymentState = if (mask and 64 != 0) state.tariffPaymentState else tariffPaymentState!!,
            email = if (mask and 128 != 0) state.email else email,
            isEmailSaveButtonLoading = if (mask and 256 != 0) state.isEmailSaveButtonLoading else isEmailSaveButtonLoading,
            emailError = if (mask and 512 != 0) state.emailError else emailError!!,
            requireEmailForCard = if (mask and 1024 != 0) state.requireEmailForCard else requireEmailForCard,
        )
    }
}
