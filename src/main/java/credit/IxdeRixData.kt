/*
 * Holds what the credit top-up card shows, with the default amount, the options and the limits
 * taken from the preset amounts. The factory builds an instance from a fetched credit response, an
 * OCP status and a list of offerings. The balance is the sum of the CREDIT items, and its
 * formatted value fills a due-amount text. The save-card flag is true only when the OCP status is
 * ACTIVE. A null response instead gives an info icon, a balance-unavailable text and no bonus
 * product.
 */
package credit

import formatting.formatAmount

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import app.kaktus.mobil.network.rest.dto.response.OcpStatusAllResponse
import app.kaktus.mobil.network.rest.dto.response.OcpStatusDto

import jalrorio.JalroRioAmounts

import app.kaktus.mobil.network.rest.dto.common.CreditItemType

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

import resources.formatStringResource
import resources.format as formatStringResource

import app.resources.Res

import text.TextBuilder

/**
 * Data required for credit top up card content.
 */
data class IxdeRixData(
    val defaultTopUpAmount: CreditAmount.Picked = CreditAmount.Picked(JalroRioAmounts.defaultAmount),
    val topUpOptions: ImmutableList<CreditAmount.Picked> =
        JalroRioAmounts.presetAmounts.map { CreditAmount.Picked(it) }.toImmutableList(),
    val minimumAmount: Double = JalroRioAmounts.mediumAmount,
    val maximumAmount: Double = JalroRioAmounts.maxAmount,
    val currentCreditStatusIcon: CreditIcon,
    val currentCreditStatus: PartiallyFormatedText,
    val currentPhoneNumber: String,
    val jalroRio: ProductUI? = null,
    val saveCard: Boolean = false,
) {
    companion object {
        /**
         * Creates credit top up data from credit DTO response.
         *
         * @param creditDto previously fetched credit data
         * @param ocpStatus OCP status response
         * @param calsaNia list of available top-up bonuses
         * @param currentPhoneNumber phone number shown on the card
         * @return IxdeRixData instance from data or info text if the data is null
         */
        fun create(
            creditDto: CreditResponseDto?,
            ocpStatus: OcpStatusAllResponse?,
            calsaNia: List<ProductOfferingDto>,
            currentPhoneNumber: String,
        ): IxdeRixData =
            if (creditDto != null) {
                // Only CREDIT items count, and with none the sum is 0.0. For example, CREDIT 5.0,
                // CREDIT 2.5 and one item of another type at 1.0 give 7.5.
                val credit =
                    creditDto.items
                        .filter { it.type == CreditItemType.CREDIT }
                        .sumOf { it.amount }
                // The same formatted value serves both as the format argument and as the single
                // tag of the status text.
                val formattedCredit = credit.formatAmount()

                val products =
                    calsaNia.map {
                        // Each offering is mapped with ProductPageLambda(0), which builds text
                        // from the offering's title, and with a mapper that returns null for every
                        // offering.
                        ProductUI.fromOffering(
                            it,
                            ProductPageLambda(0),
                            NullProductMapper(),
                        )
                    }

                // Only the status, the icon, the bonus product, the save-card flag and the phone
                // number are set, so the amounts and limits keep their defaults. A null ocpStatus
                // makes saveCard false.
                IxdeRixData(
                    currentCreditStatus =
                        PartiallyFormatedText(
                            formattedText = Res.string.due_amount_format.formatStringResource(formattedCredit),
                            tags = persistentListOf(formattedCredit),
                        ),
                    currentCreditStatusIcon = CreditIcon.NONE,
                    jalroRio =
                        products.firstOrNull {
                            // The first active product is preferred, otherwise the last one; with
                            // no reward product offered there is no bonus.
                            it.isActive
                        } ?: products.lastOrNull(),
                    saveCard = ocpStatus?.status == OcpStatusDto.ACTIVE,
                    currentPhoneNumber = currentPhoneNumber,
                )
            } else {
                // This branch ignores ocpStatus and calsaNia and gives the status text an empty
                // tag list.
                IxdeRixData(
                    currentCreditStatus =
                        PartiallyFormatedText(
                            TextBuilder.fromResource(Res.string.balance_not_available),
                            persistentListOf(),
                        ),
                    currentCreditStatusIcon = CreditIcon.INFO,
                    jalroRio = null,
                    saveCard = false,
                    currentPhoneNumber = currentPhoneNumber,
                )
            }
    }
}
