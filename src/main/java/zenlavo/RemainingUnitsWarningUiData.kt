package zenlavo

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ordersummary.PaymentMethod
import text.TitleText
import text.toText as build

/**
 * Every field has a default, so an empty warning can be built with no arguments. Payment method
 * defaults to CREDIT.
 */
data class RemainingUnitsWarningUiData(
    val attributes: ImmutableList<HeaderBarInputItem> = persistentListOf(),
    val description: PartiallyFormatedText = PartiallyFormatedText.EMPTY,
    val confirmationButtonText: TitleText = "".build(),
    val paymentMethod: PaymentMethod = PaymentMethod.CREDIT
)
