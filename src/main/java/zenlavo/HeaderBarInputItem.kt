package zenlavo

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import dev.icerock.moko.resources.desc.StringDesc
import text.TitleText

/**
 * One allowance the user would lose on a tariff switch, as the warning lists it: its [name], the
 * amount left ([formattedUnit]), its price and renewal period where it has them, and whether it is
 * a prepaid one.
 */
data class HeaderBarInputItem(
    val name: TitleText,
    val formattedUnit: PartiallyFormatedText,
    val priceFmt: StringDesc,
    val priceSubscriptionPeriod: PartiallyFormatedText,
    val date: TitleText?,
    val isPrepaid: Boolean,
)
