/*
 * Holds what the credit send card shows. The secondary constructor fills the default amount, the
 * quick options and the limits from the preset amounts and leaves the phone number empty, so a
 * caller only supplies the available amount, the icon and the status text. fromDto derives the
 * available amount from a credit response. A null response gives a null amount, an info icon and a
 * balance-unavailable text.
 */
package credit

import formatting.formatAmount

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto

import jalrorio.JalroRioAmounts

import app.kaktus.mobil.network.rest.dto.common.CreditItemType

import resources.formatStringResource
import resources.format as formatStringResource
import text.toText

import app.resources.Res

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Data required for credit send card content.
 */
data class LanneZaData(
    val defaultTransferAmount: CreditAmount.Picked,
    val transferOptions: ImmutableList<CreditAmount.Picked>,
    val minimumAmount: Double,
    val maximumAmount: Double,
    val availableAmount: Double?,
    val currentCreditIcon: CreditIcon,
    val currentCreditStatus: PartiallyFormatedText,
    val currentPhoneNumber: String,
) {
    /**
     * Creates credit send data with the preset transfer amounts and limits.
     */
    constructor(
        availableAmount: Double?,
        currentCreditIcon: CreditIcon,
        currentCreditStatus: PartiallyFormatedText
    ) : this(
        defaultTransferAmount = CreditAmount.Picked(JalroRioAmounts.lowAmount),
        transferOptions = JalroRioAmounts.quickAmounts.map { CreditAmount.Picked(it) }.toImmutableList(),
        minimumAmount = JalroRioAmounts.minAmount,
        maximumAmount = JalroRioAmounts.highAmount,
        availableAmount = availableAmount,
        currentCreditIcon = currentCreditIcon,
        currentCreditStatus = currentCreditStatus,
        currentPhoneNumber = ""
    )

    companion object {
        /**
         * Creates credit send data from credit DTO response.
         *
         * @param creditDto previously fetched credit data
         * @return LanneZaData instance from data or info text if the data is null
         */
        fun fromDto(creditDto: CreditResponseDto?): LanneZaData =
            if (creditDto != null) {
                // Only CREDIT items count, and with none the sum is 0.0.
                val credit =
                    creditDto.items
                        .filter { it.type == CreditItemType.CREDIT }
                        .sumOf { it.amount }

                // Bonus credit is summed on its own from the CREDIT_BONUS items, which the CREDIT
                // sum above does not include.
                val bonusCredit =
                    creditDto.items
                        .filter { it.type == CreditItemType.CREDIT_BONUS }
                        .sumOf { it.amount }

                // The available amount is the credit minus the bonus. For example, CREDIT 10.0 and
                // CREDIT_BONUS 3.0 give 7.0.
                val correctedAmount = (credit - bonusCredit)
                // Unlike the top-up card, which formats the plain CREDIT sum, this text shows the
                // corrected amount. That value is also its single tag.
                val formattedAmount = correctedAmount.formatAmount()

                // This goes through the secondary constructor, so the preset amounts, the limits
                // and the empty phone number apply.
                LanneZaData(
                    availableAmount = correctedAmount,
                    currentCreditStatus =
                        PartiallyFormatedText(
                            formattedText = Res.string.due_amount_format.formatStringResource(formattedAmount),
                            tags = persistentListOf(formattedAmount),
                        ),
                    currentCreditIcon = CreditIcon.NONE,
                )
            } else {
                // A null amount here tells an unknown balance apart from a real zero balance.
                LanneZaData(
                    availableAmount = null,
                    currentCreditIcon = CreditIcon.INFO,
                    currentCreditStatus =
                        PartiallyFormatedText(
                            Res.string.balance_not_available.toText(),
                            persistentListOf(),
                        ),
                )
            }
    }
}
