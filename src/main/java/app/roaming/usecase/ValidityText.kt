package app.roaming.usecase

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import kotlinx.collections.immutable.ImmutableList
import text.TitleText

/**
 * The roaming usage texts name the parts of a [PartiallyFormatedText] as the text and the parts
 * of it (package name, date) that are formatted separately.
 */
internal operator fun PartiallyFormatedText.Companion.invoke(
    text: TitleText,
    parts: ImmutableList<TitleText>,
): PartiallyFormatedText = PartiallyFormatedText(completeText = text, formattedParts = parts)
