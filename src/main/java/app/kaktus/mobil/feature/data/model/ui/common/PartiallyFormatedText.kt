/*
 * Serializable pairing of a complete TitleText with an immutable list of formatted parts, plus a
 * shared empty instance.
 */
package app.kaktus.mobil.feature.data.model.ui.common

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Serializable
import text.TitleText
import text.rawText

@Serializable
data class PartiallyFormatedText(
    val completeText: TitleText,
    val formattedParts: ImmutableList<TitleText>,
) {
    companion object {
        /**
         * EMPTY has an empty raw text and no parts; its persistent list cannot be changed through
         * this shared instance.
         */
        val EMPTY = PartiallyFormatedText(
            completeText = rawText(""),
            formattedParts = persistentListOf(),
        )
    }
}
