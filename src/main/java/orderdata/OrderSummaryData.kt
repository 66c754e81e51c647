package orderdata

/** The order summary's loaded data, under the name the shared callbacks take it by. */
typealias OrderSummaryData = ordersummary.OrderSummaryUiData
