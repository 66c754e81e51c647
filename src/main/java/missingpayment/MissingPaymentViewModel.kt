package missingpayment

/** The missing payment method screen's view model, under the name the shared callbacks use. */
typealias MissingPaymentViewModel = ui.missingpayment.CalmeFenViewModel
