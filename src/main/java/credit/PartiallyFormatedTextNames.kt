package credit

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import kotlinx.collections.immutable.ImmutableList
import text.TitleText

/**
 * The credit screens name the parts of a [PartiallyFormatedText] as the formatted text and the
 * tags in it that are formatted separately.
 */
internal operator fun PartiallyFormatedText.Companion.invoke(
    formattedText: TitleText,
    tags: ImmutableList<TitleText>,
): PartiallyFormatedText = PartiallyFormatedText(completeText = formattedText, formattedParts = tags)
