/*
 * Checks the fields LordaLinState derives from its product. loadState stays LOADING while no
 * product is given and becomes SUCCESS once one is. infoValue is the product's price passed
 * through the payment_card_price string resource.
 */
package app.lordalin

import app.kaktus.mobil.android.R
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import org.junit.Assert.assertEquals
import org.junit.Test
import resources.formatStringResource
import text.TextValue
import usage.LoadingStatus

class LordaLinStateTest {

    @Test
    fun formShowsOnlyOnceThePaymentProductIsKnown() {
        val product = ProductUI(
            isActive = true,
            name = TextValue("Card check"),
            price = TextValue("1"),
            description = null,
            id = "p1",
            isRecurrent = false,
            duration = null,
            isPurchasable = true,
        )

        assertEquals(LoadingStatus.LOADING, LordaLinState().loadState)
        assertEquals(LoadingStatus.SUCCESS, LordaLinState(product = product).loadState)
        // The price reads with its currency.
        assertEquals(formatStringResource(R.string.payment_card_price, product.price), LordaLinState(product = product).infoValue)
    }
}
