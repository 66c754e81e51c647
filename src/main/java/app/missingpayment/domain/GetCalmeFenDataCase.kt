/*
 * Builds the missing payment screen's data from the name of the first prepaid tariff in the usage
 * data, or returns EMPTY when there is none.
 */
package app.missingpayment.domain

import app.kaktus.store.UsageStore
import paymentui.CalmeFenUiData
import usecase.UseCase

/**
 * The missing payment method screen's texts, built around the name of the user's prepaid tariff
 * (the tariff [ShouldShowCalmeFenCase] checks); without one the name is left empty.
 */
class GetCalmeFenDataCase(
    private val usageStore: UsageStore,
) : UseCase<Unit, CalmeFenUiData>() {
    override suspend fun build(args: Unit): CalmeFenUiData {
        // The refresh is not forced. Among the offerings, the first one that is both a tariff and
        // prepaid is used.
        val tariff = usageStore.refreshUsage(false).usage
            .map { it.productOffering }
            .firstOrNull { it.isTariff && it.isPrepaid }
            ?: return CalmeFenUiData.EMPTY
        return CalmeFenUiData(tariff.name)
    }
}
