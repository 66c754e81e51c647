/*
 * Models a product's billing period as either monthly or a number of days, and turns it into a
 * display label through a fixed resource or a plural resource.
 */
package app.kaktus.mobil.feature.data.model.ui.product

import res.PluralResourceRefs
import app.resources.ResourceRefs
import resources.pluralResource
import text.TitleText
import text.toText as toResourceText

sealed class BillingPeriod {
    data object Monthly : BillingPeriod()
    data class PeriodDays(val days: Long) : BillingPeriod()

    /**
     * For PeriodDays(30), the plural form is chosen by the count 30 and the text receives "30" as
     * its argument.
     */
    fun toLabel(): TitleText = when (this) {
        Monthly -> ResourceRefs.monthly.toResourceText()
        is PeriodDays ->
            pluralResource(
                PluralResourceRefs.periodDays,
                days.toInt(),
                days.toString()
            )
    }
}
