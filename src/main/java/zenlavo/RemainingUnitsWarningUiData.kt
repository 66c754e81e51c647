/*
 * Holds the screen data for a warning about remaining units. It carries the affected items, a
 * partially formatted description, the confirming button's text and the payment method.
 */
package zenlavo

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import dev.icerock.moko.resources.desc.StringDesc
import ordersummary.PaymentMethod
import text.TitleText
import text.toText as build

/**
 * The defaults are an empty list, the empty description, an empty button text and CREDIT, so a
 * bare constructor call gives a blank warning.
 */
data class RemainingUnitsWarningUiData(
    val attributes: ImmutableList<HeaderBarInputItem> = persistentListOf(),
    val description: PartiallyFormatedText = PartiallyFormatedText.EMPTY,
    val confirmationButtonText: TitleText = "".build(),
    val paymentMethod: PaymentMethod = PaymentMethod.CREDIT
) {
    /**
     * The invoke takes the button text as a StringDesc and turns it into a TitleText with
     * asTitleText before calling the constructor.
     */
    companion object {
        /**
         * The use case's names: the units at risk, the consent text, the confirming button's text
         * and the payment method.
         */
        operator fun invoke(
            usages: ImmutableList<HeaderBarInputItem>,
            travelText: PartiallyFormatedText,
            switchTariffButtonText: StringDesc,
            selectedPaymentMethod: PaymentMethod,
        ): RemainingUnitsWarningUiData =
            RemainingUnitsWarningUiData(usages, travelText, switchTariffButtonText.asTitleText(), selectedPaymentMethod)
    }
}
