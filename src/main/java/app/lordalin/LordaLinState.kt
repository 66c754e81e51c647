/*
 * Holds the payment card screen's state as an immutable data class and derives every value the
 * screen draws from its fields through getters. Text values are built from resource references
 * each time they are read. Updates are made by copying the state, because the getters keep nothing
 * of their own. infoLabel and infoValue fall back to empty text while product is null.
 */
package app.lordalin

import app.kaktus.mobil.android.R
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.resources.ResourceRefs
import kotlinx.collections.immutable.persistentListOf
import payment.PaymentStatus
import text.TextResource
import text.TextValue
import text.TitleText
import text.resourceText
import text.toText
import ui.error.UiError
import usage.LoadingStatus

/**
 * State of the payment card screen. [transactionStatus] stays null until the screen is reopened
 * after a web payment; [product] is null until the payment product is known.
 */
data class LordaLinState(
    val transactionStatus: PaymentStatus? = null,
    val isDeactivationMessageVisible: Boolean = false,
    val isProcessing: Boolean = false,
    val errorMessage: TextResource? = null,
    val isConfirmed: Boolean = false,
    val product: ProductUI? = null,
    val paymentError: UiError? = null,
    /** The text of the screen's card field; a non-blank value confirms the payment. */
    val cardValue: String = "",
) {
    // The screen reads the state under the names below.

    val title: TitleText get() = ResourceRefs.changePaymentMethod.toText()

    /**
     * The description has no formatted parts: it is the card info text with an empty persistent
     * list.
     */
    val description: PartiallyFormatedText
        get() = PartiallyFormatedText(ResourceRefs.paymentMethodCardInfo.toText(), persistentListOf())

    /** The payment product's name and price, shown once the product is known. */
    val infoLabel: TitleText get() = product?.name ?: TextValue("")

    /** The price with its currency. */
    val infoValue: TitleText get() = product?.price?.let { resources.formatStringResource(R.string.payment_card_price, it) } ?: TextValue("")

    /** The error under the card field, else the note that the new card replaces the current one. */
    val note: TitleText?
        get() = errorMessage ?: if (isDeactivationMessageVisible) resourceText(R.string.payment_card_replaced_note) else null

    val buttonText: TitleText get() = ResourceRefs.payment_method_add_button_title.toText()

    /**
     * isLoading, status and error only pass their constructor fields through under the names the
     * screen reads, and add no logic.
     */
    val isLoading: Boolean get() = isProcessing

    val status: PaymentStatus? get() = transactionStatus

    /** Loading until the payment product is known. */
    val loadState: LoadingStatus get() = if (product == null) LoadingStatus.LOADING else LoadingStatus.SUCCESS

    val error: UiError? get() = paymentError
}
