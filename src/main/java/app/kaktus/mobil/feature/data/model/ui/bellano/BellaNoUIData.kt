/*
 * Serializable screen model holding a title, a list of BellaNo entries and a footer. The fields
 * marked @Contextual are serialized by whatever serializers the Json configuration registers for
 * their types.
 */
package app.kaktus.mobil.feature.data.model.ui.bellano

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import text.TextBuilder
import text.TitleText

@Serializable
data class BellaNoUIData(
    @Contextual val title: TitleText,
    @Contextual val zones: ImmutableList<BellaNo>,
    @Contextual val footer: TitleText
) {
    companion object {
        /**
         * Empty starting value: both texts are blank and the entry list is empty.
         */
        val DEFAULT = BellaNoUIData(
            title = TextBuilder.create(""), zones = persistentListOf(), footer = TextBuilder.create("")
        )
    }
}
