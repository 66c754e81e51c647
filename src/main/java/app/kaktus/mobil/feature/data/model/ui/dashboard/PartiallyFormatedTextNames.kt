package app.kaktus.mobil.feature.data.model.ui.dashboard

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import kotlinx.collections.immutable.ImmutableList
import text.TitleText

/**
 * The credit box names the parts of a [PartiallyFormatedText] as the main text and the paths in
 * it that are formatted separately.
 */
internal operator fun PartiallyFormatedText.Companion.invoke(
    mainText: TitleText,
    formatingPathsInText: ImmutableList<TitleText>,
): PartiallyFormatedText = PartiallyFormatedText(completeText = mainText, formattedParts = formatingPathsInText)
