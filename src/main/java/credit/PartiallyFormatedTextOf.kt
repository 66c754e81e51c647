package credit

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import kotlinx.collections.immutable.ImmutableList
import text.TitleText

/**
 * The credit status text under the names the credit screen data passes it by: the whole text and
 * the parts of it shown highlighted.
 */
internal fun PartiallyFormatedText(formattedText: TitleText, tags: ImmutableList<TitleText>): PartiallyFormatedText =
    PartiallyFormatedText(completeText = formattedText, formattedParts = tags)
