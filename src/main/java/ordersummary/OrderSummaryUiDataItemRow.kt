package ordersummary

import text.TitleText

/**
 * A row as the order summary use case builds it: a [header] with its [description] and an
 * optional [subDescription] under it. Generic only so that its signature differs from the
 * constructor's.
 */
fun <T : TitleText> OrderSummaryUiDataItem(
    header: T,
    description: TitleText,
    subDescription: TitleText? = null,
    icon: OrderSummaryIcon = OrderSummaryIcon.NONE
): OrderSummaryUiDataItem = OrderSummaryUiDataItem(
    itemTitle = header,
    value = description,
    valueSubDescription = subDescription,
    icon = icon
)
