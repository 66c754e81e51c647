/*
 * Holds the immutable state of a credit top-up screen: phone number and contact details, chosen
 * and offered amounts, balance, loading, error and payment flags. Every constructor field has a
 * default, so the no-argument instance is an empty, IDLE, NOT_PAID screen with a 0.0 amount. The
 * body properties are derived from selectedAmount and availablePickerAmounts when an instance is
 * built, and copy() builds a new instance, so they always match the current fields.
 */
package ixdeRix

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.resources.ResourceRefs
import credit.CreditAmount
import credit.CreditIcon
import ui.error.UiError as ContactErrorDialog
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import usage.LoadingStatus
import payment.PaymentScreenState
import resources.formatStringResource
import resources.format as formatStringResource
import text.TextBuilder
import text.TitleText
import ui.error.UiError

data class IxdeRixViewState(
    val currentUserPhoneNumber: String = "",
    val hasContactPermissions: Boolean? = null,
    val selectedJalroRio: ProductUI? = null,
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val phoneNumber: String = "",
    val phoneNumberError: TitleText = TextBuilder.textValue(""),
    val selectedAmount: CreditAmount = CreditAmount.Picked(0.0),
    val availablePickerAmounts: ImmutableList<CreditAmount.Picked> = persistentListOf(),
    val currentBalance: PartiallyFormatedText = PartiallyFormatedText.EMPTY,
    val customCreditAmountError: TitleText = TextBuilder.textValue(""),
    val currentCreditIcon: CreditIcon = CreditIcon.NONE,
    val minimumAmount: TitleText = TextBuilder.textValue(""),
    val errorDialog: UiError? = null,
    val isTopUpCreditLoading: Boolean = false,
    val saveCard: Boolean = false,
    val paymentScreenState: PaymentScreenState = PaymentScreenState.NOT_PAID,
    val showJalroRioChangedState: Boolean = false,
    val nameForPhoneNumber: String? = null,
    val showContactNotObtainedErrorDialog: ContactErrorDialog? = null,
    val warningDialog: app.roaming.result.RoamingResult? = null,
) {
    // Compares the selected amount with the second picker amount (0.0 when there is none)
    val topUpLaterText: TitleText = TextBuilder.textResource(
        if (selectedAmount.amount >= availablePickerAmounts.getOrNull(1)?.amount ?: 0.0) {
            // Example: with pickers 5.0 and 10.0, selecting 10.0 meets the 10.0 threshold and
            // gives this text, while 7.5 falls to the later text. With fewer than two pickers the
            // threshold is 0.0.
            ResourceRefs.credit_top_up_top_up_now
        } else {
            ResourceRefs.credit_top_up_top_up_later
        }
    )
    /**
     * Uses the same threshold test as topUpLaterText: the value is null once the amount reaches
     * the threshold, and otherwise it is a contact-access item. The two values therefore always
     * change together.
     */
    val permissionRequiredText: ProductUI? = if (selectedAmount.amount >= availablePickerAmounts.getOrNull(1)?.amount ?: 0.0) {
        null
    } else {
        // Only the title carries content; body and additionalText are empty.
        ProductUI(
            title = TextBuilder.textResource(ResourceRefs.credit_top_up_allow_access_phone_contacts),
            body = TextBuilder.textValue(""),
            additionalText = "",
            durationPeriod = true
        )
    }

    /**
     * Promotional text built from a format resource; its argument is also passed as the highlighted part.
     */
    val bonusPromoSplitText = PartiallyFormatedText(
        text = ResourceRefs.credit_top_up_special_offer.formatStringResource(TextBuilder.textResource(ResourceRefs.credit_top_up_promotional_text_argument)),
        persistentListOf(TextBuilder.textResource(ResourceRefs.credit_top_up_promotional_text_argument)),
    )
}
