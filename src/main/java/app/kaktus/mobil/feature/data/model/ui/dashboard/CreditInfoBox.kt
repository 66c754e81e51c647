/*
 * Builds the dashboard's credit box from a credit response: the summed regular credit as the
 * headline total, plus one row per credit entry with its expiration date and amount. When the list
 * is present, fromResponse keeps the response order for the rows. When it is absent, it returns a
 * placeholder total with an error message.
 */
package app.kaktus.mobil.feature.data.model.ui.dashboard

import formatting.formatAmount
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import app.kaktus.mobil.network.rest.dto.common.CreditItemType as CreditType
import format.AmountFormat
import format.AmountFormatter
import formatting.DatePattern
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import localization.createInstantFormatter
import resources.formatStringResource as str
import app.resources.ResourceRefs
import text.TextBuilder
import text.TitleText

@Serializable
data class CreditInfoBox(
    val totalAmountRaw: Double?,
    val totalAmount: PartiallyFormatedText,
    @Contextual val creditSubComponents: ImmutableList<CreditSubComponentUi>,
    @Contextual val creditErrorMessage: TitleText?,
) {

    companion object {

        /**
         * Zero-valued box with no rows and no error; unlike the failure path of fromResponse, its
         * raw total is 0.0 rather than null.
         */
        val empty = CreditInfoBox(
            totalAmountRaw = 0.0,
            totalAmount = PartiallyFormatedText.EMPTY,
            creditSubComponents = persistentListOf(),
            creditErrorMessage = null,
        )

        fun fromResponse(dto: CreditResponseDto?, sortingKeys: Map<String, Int>): CreditInfoBox {

            // A null response and a null list both take the fallback branch, while an empty but
            // present list gives a total of 0.0, no rows and no error.
            if (dto?.creditList != null) {
                val normalCreditTotal = dto.creditList
                    .filter { it.creditType == CreditType.CREDIT }
                    .sumOf { it.amount }

                // Bonus amounts are summed separately so they stay out of the headline total and
                // can be taken off each regular row below.
                val bonusCreditTotal = dto.creditList
                    .filter { it.creditType == CreditType.CREDIT_BONUS }
                    .sumOf { it.amount }

                // The main text is the plain formatted total, and the CREDIT_TOTAL rendering of
                // the same number is listed as the part to format.
                val creditTotalString = PartiallyFormatedText(
                    mainText = normalCreditTotal.formatAmount(),
                    formatingPathsInText = persistentListOf(
                        TextBuilder.fromString(AmountFormatter.format(normalCreditTotal, AmountFormat.CREDIT_TOTAL)),
                    ),
                )

                val subcomponentComponents = dto.creditList.map {
                    val expirationTextTmp = createInstantFormatter(it.expiration, DatePattern.YEAR_NUM_MONTH_DAY)
                    // The same formatted date goes both into the expiration resource string and
                    // into the list of segments to format.
                    val expirationText = PartiallyFormatedText(
                        mainText = str(ResourceRefs.creditExpiration, expirationTextTmp),
                        formatingPathsInText = persistentListOf(
                            createInstantFormatter(it.expiration, DatePattern.YEAR_NUM_MONTH_DAY),
                        ),
                    )
                    // For example, with one CREDIT entry of 100 and one CREDIT_BONUS entry of 20,
                    // the total is 100, the regular row shows 80 and the bonus row shows 20
                    // through the bonus string.
                    when (it.creditType) {
                        // regular credit is shown without the summed bonus credit
                        CreditType.CREDIT -> CreditSubComponentUi(expirationText, (it.amount - bonusCreditTotal).formatAmount())
                        CreditType.CREDIT_BONUS -> CreditSubComponentUi(expirationText, str(ResourceRefs.creditBonus, it.amount.formatAmount()))
                        CreditType.UNKNOWN -> CreditSubComponentUi(expirationText, TextBuilder.fromString(""))
                    }
                }
                return CreditInfoBox(
                    totalAmountRaw = normalCreditTotal,
                    totalAmount = creditTotalString,
                    creditSubComponents = subcomponentComponents.toImmutableList(),
                    creditErrorMessage = null,
                )
            } else {
                // The dash fills the total resource and is also the segment marked for formatting,
                // while a null raw total marks the data as missing.
                val defaultText = "--"
                val creditTotalString = PartiallyFormatedText(
                    mainText = str(ResourceRefs.creditTotal, TextBuilder.fromString(defaultText)),
                    formatingPathsInText = persistentListOf(TextBuilder.fromString(defaultText)),
                )
                return CreditInfoBox(
                    totalAmountRaw = null,
                    totalAmount = creditTotalString,
                    creditSubComponents = persistentListOf(),
                    creditErrorMessage = TextBuilder.fromResource(ResourceRefs.creditError),
                )
            }
        }
    }
}
