package product.ui

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import text.JoinedText
import zenlavo.ProductEntry

/** An allowance row of the tariff card: its amount, highlighted, then the allowance's name. */
internal val ProductEntry.description: PartiallyFormatedText
    get() = PartiallyFormatedText(JoinedText(listOf(subtitle.completeText, title), " "), subtitle.formattedParts)
