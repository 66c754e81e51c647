package passwordchange

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import kotlinx.collections.immutable.ImmutableList
import text.TitleText

/**
 * The password screen names the parts of a [PartiallyFormatedText] as the main text and the
 * "greens": the rule names inside it that are shown highlighted.
 */
internal operator fun PartiallyFormatedText.Companion.invoke(
    mainText: TitleText,
    greens: ImmutableList<TitleText>,
): PartiallyFormatedText = PartiallyFormatedText(completeText = mainText, formattedParts = greens)
