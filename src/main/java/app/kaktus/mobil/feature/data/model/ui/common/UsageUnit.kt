/*
 * Sealed base for usage allowances, where formatted pairs the long text with a one-item list
 * holding the short text, so subclasses only supply the texts.
 */
package app.kaktus.mobil.feature.data.model.ui.common

import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Serializable
import text.TitleText

@Serializable
sealed class UsageUnit {

    abstract val shortText: TitleText

    abstract val longText: TitleText

    abstract val amount: Long

    abstract val title: TitleText

    abstract val label: TitleText

    abstract val isUnlimited: Boolean

    val formatted: PartiallyFormatedText
        get() = PartiallyFormatedText(longText, persistentListOf(shortText))
}
