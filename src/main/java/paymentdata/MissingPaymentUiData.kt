package paymentdata

/** The missing payment method screen's texts, under the name the shared callbacks use. */
typealias MissingPaymentUiData = paymentui.CalmeFenUiData
