/*
 * Extension names that map the payment card view model's calls onto LordaLinArgs, MenuNavigator
 * and ProductUI. Each one only forwards a field or the receiver, and updateView logs its
 * throwable.
 */
package app.lordalin

import app.kaktus.mobil.feature.ui.lordalin.LordaLinArgs
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.navigation.menu.MenuNavigator
import co.touchlab.kermit.Logger

// Names the payment card view model reads its arguments and navigator under.

/** The screen is reopened by the payment's return link once the web payment is over. */
internal val LordaLinArgs.isPaymentFinished: Boolean get() = isPaymentRedirection

/** The contact email sent with the card payment. */
internal val LordaLinArgs.paymentMethodId: String? get() = email

/** A request to add a card is opened with the message about the card it replaces. */
internal val LordaLinArgs.showDeactivationMessage: Boolean get() = isAddCardRequest

/**
 * A failed load or payment request. The menu navigator has no error display of its own, so the
 * failure is logged.
 */
internal fun MenuNavigator.updateView(view: Throwable) {
    // The navigator receiver is not used. The throwable is logged at error level under a fixed
    // tag.
    Logger.withTag("LordaLinViewModel").e(view) { "Payment card request failed" }
}

/** The product the card payment is made for: the lookup's first product. */
internal fun List<ProductUI>.paymentProduct(): ProductUI? = firstOrNull()

/**
 * Lets the same paymentProduct() call work on a single product as well as on a list. It returns
 * the receiver unchanged.
 */
internal fun ProductUI.paymentProduct(): ProductUI = this
