/*
 * Texts for a missing-payment-method prompt: a title, a description built around the tariff name,
 * and labels for adding now or later, each defaulting to a resource.
 */
package paymentui

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import kotlinx.collections.immutable.persistentListOf
import app.resources.ResourceRefs
import resources.format
import text.TitleText as UiText
import text.resourceText as resource

/**
 * The default for description reads tariffName, so tariffName must stay declared before it.
 */
data class CalmeFenUiData(
    val tariffName: String,
    val title: UiText = resource(ResourceRefs.payment_method_missing_title),
    val description: PartiallyFormatedText = PartiallyFormatedText(
        ResourceRefs.payment_method_missing_desc_template.format(tariffName),
        persistentListOf(
            resource(ResourceRefs.payment_method_missing_partial_desc),
            resource(ResourceRefs.payment_method_missing_bold)
        )
    ),

    val addButtonTitle: UiText = resource(ResourceRefs.payment_method_add_button_title),

    val addLaterButtonTitle: UiText = resource(ResourceRefs.payment_method_add_later_button_title)
) {
    companion object {
        /**
         * A placeholder built with a blank tariff name, with every other field left at its
         * default.
         */
        val EMPTY = CalmeFenUiData("")
    }
}
