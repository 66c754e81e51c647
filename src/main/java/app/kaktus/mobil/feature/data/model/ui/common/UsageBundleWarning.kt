/*
 * Enumerates the payment states of a prepaid bundle, each paired with its resource text.
 */
package app.kaktus.mobil.feature.data.model.ui.common

import app.resources.ResourceRefs
import text.TextBuilder
import text.TitleText

/**
 * Payment warning under a prepaid tariff bundle. The card reads the position: the first shows
 * [label] as a clickable row that leads to the payment setup, the second as plain text, and NONE
 * draws nothing.
 */
enum class UsageBundleWarning(val label: TitleText) {
    /**
     * The order of the entries matters: the card goes by position, so moving an entry changes
     * which warning is clickable.
     */
    MISSING_PAYMENT_INFO(TextBuilder.fromResource(ResourceRefs.tariffPaymentMissingCard)),
    PAYMENT_INFO_NOT_LOADED(TextBuilder.fromResource(ResourceRefs.tariffPaymentUnknown)),
    /**
     * Still carries a text, although the card draws nothing for it.
     */
    NONE(TextBuilder.fromResource(ResourceRefs.tariffPaymentActive)),
}
