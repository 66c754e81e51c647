/*
 * Checks how a product offering turns its payment methods into payment types. Card and credit keep
 * their own type, the wallet method counts as OTHER, and the order stays the same.
 */
package cyvirio

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import ordersummary.PaymentMethod
import org.junit.Assert.assertEquals
import org.junit.Test
import types.PaymentType

class OrderSummaryReadsTest {

    @Test
    fun walletPaymentCountsAsOther() {
        val offering = ProductOfferingDto(
            id = "p1",
            paymentMethods = listOf(PaymentMethod.CARD, PaymentMethod.APPLE_GOOGLE_PAY, PaymentMethod.CREDIT),
        )
        assertEquals(listOf(PaymentType.CARD, PaymentType.OTHER, PaymentType.CREDIT), offering.paymentTypes)
    }
}
