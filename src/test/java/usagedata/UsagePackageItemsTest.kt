/*
 * Checks toPackageItem, which turns a usage DTO into a package item: renewal and suspension follow
 * the offering's status, and the ratio carries the counter's total and remaining amounts.
 */
package usagedata

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import usage.UsageType

class UsagePackageItemsTest {

    /**
     * Every test uses the same DATA counter, 250 left of 1000, and varies only the product
     * offering.
     */
    private fun item(product: ProductOfferingDto) =
        UsageItemDto(type = UsageItemDto.Type.DATA, remaining = 250, total = 1000, productOffering = product)

    @Test
    fun recurrentProductRenewsUntilTerminated() {
        val active = item(ProductOfferingDto(id = "p", recurrent = true, status = ProductOfferingDto.Status.ACTIVE))
        val terminated = item(ProductOfferingDto(id = "p", recurrent = true, status = ProductOfferingDto.Status.TERMINATED))

        assertTrue(active.toPackageItem(UsageType.DATA).isRenewalActive)
        // It differs from active only in its TERMINATED status, which alone is expected to end the
        // renewal.
        assertFalse(terminated.toPackageItem(UsageType.DATA).isRenewalActive)
    }

    @Test
    fun suspendedStatusMarksTheItemSuspended() {
        val suspended = item(ProductOfferingDto(id = "p", status = ProductOfferingDto.Status.SUSPENDED))

        assertTrue(suspended.toPackageItem(UsageType.DATA).isSuspended)
    }

    @Test
    fun ratioHoldsAllowanceAndRemainder() {
        val packageItem = item(ProductOfferingDto(id = "p")).toPackageItem(UsageType.DATA)

        assertEquals(1000L, packageItem.ratio.allowed.amount)
        assertEquals(250L, packageItem.ratio.unused.amount)
    }
}
