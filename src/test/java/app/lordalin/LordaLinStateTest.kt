package app.lordalin

import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import org.junit.Assert.assertEquals
import org.junit.Test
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
        assertEquals(product.price, LordaLinState(product = product).infoValue)
    }
}
