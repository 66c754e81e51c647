package ordersummary

/** Icon of an order summary row, under the name the use cases import it by. */
typealias OrderSummaryIcon = OrderSummaryUiDataItem.Icon
