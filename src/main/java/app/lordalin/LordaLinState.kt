package app.lordalin

import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import payment.PaymentStatus
import text.TextResource
import ui.error.UiError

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
)
