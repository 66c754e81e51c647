package app.kaktus.mobil.feature.data.model.ui.melbelia

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import collections.ProductPickerSections
import kotlinx.serialization.Serializable
import persistentlist.EmptyText
import uitext.TitleText
import uitext.toText

/**
 * Serializable so the whole screen state can be saved and restored as one value; every field type
 * must be serializable too.
 */
@Serializable
data class MelbeLiaUIData(
    val title: TitleText,
    val description: PartiallyFormatedText,
    val packageItems: ProductPickerSections<ProductUI>,
    val actionTitle: TitleText
) {
    companion object {
        /**
         * Placeholder for before data loads: blank titles and no package sections.
         */
        val EMPTY = MelbeLiaUIData(
            title = "".toText(),
            description = PartiallyFormatedText.EMPTY,
            packageItems = EmptyText.EMPTY,
            actionTitle = "".toText()
        )
    }
}
