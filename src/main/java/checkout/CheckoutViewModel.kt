package checkout

/** The checkout is the order summary, where an order is paid. */
typealias CheckoutViewModel = garrarex.OrderSummaryViewModel
