/*
 * Gives a Boolean from four checks, in order, that stop early: the offer flag, a prepaid tariff,
 * no credit payment, and an OCP status other than ACTIVE.
 */
package app.missingpayment.domain

import app.kaktus.mobil.network.rest.dto.response.OcpStatusDto
import app.kaktus.store.OcpStatusStore
import app.kaktus.store.SupportChatSource
import app.kaktus.store.UsageStore
import ordersummary.PaymentMethod
import usecase.UseCase

/**
 * Decides whether the missing payment method screen is shown: it has not been shown yet, the
 * user's tariff is prepaid, its payment agreement is not active and it cannot be paid from
 * credit. This is the same rule the dashboard uses for the missing payment info warning on the
 * tariff group.
 */
class ShouldShowCalmeFenCase(
    private val usageStore: UsageStore,
    private val ocpStatusStore: OcpStatusStore,
    private val calmeFenSource: SupportChatSource,
) : UseCase<Unit, Boolean>() {
    /**
     * The Unit input is ignored, and both entry points run the same checks.
     */
    override suspend fun build(input: Unit): Boolean = build()

    suspend fun build(): Boolean {
        // Once shown (MarkAsShownCalmeFenCase), the screen is not offered again.
        if (!calmeFenSource.shouldOfferCalmeFen()) return false
        val tariff = usageStore.refreshUsage(false).usage
            .map { it.productOffering }
            .firstOrNull { it.isTariff && it.isPrepaid }
            ?: return false
        // Example: a prepaid tariff whose paymentMethods include CREDIT returns false before the
        // OCP status is requested.
        if (PaymentMethod.CREDIT in tariff.paymentMethods) return false
        // Any status other than ACTIVE makes the screen show.
        return ocpStatusStore.getOcpStatus(false).tariffOcpStatus != OcpStatusDto.ACTIVE
    }
}
