/*
 * Serializable UI model pairing a title and a partially formatted description with a list of
 * product items and an action title.
 */
package app.kaktus.mobil.feature.data.model.ui.melbelia

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Serializable
import text.TitleText
import text.toText

@Serializable
data class MelbeLiaUIData(
    val title: TitleText,
    val description: PartiallyFormatedText,
    val packageItems: ImmutableList<ProductUI>,
    val actionTitle: TitleText
) {
    companion object {
        /**
         * EMPTY uses empty texts, the EMPTY description and an empty persistent list, so any
         * data-class instance with those values equals it.
         */
        val EMPTY = MelbeLiaUIData(
            title = "".toText(),
            description = PartiallyFormatedText.EMPTY,
            packageItems = persistentListOf(),
            actionTitle = "".toText()
        )
    }
}
