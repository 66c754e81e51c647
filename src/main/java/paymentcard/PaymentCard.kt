package paymentcard

/** The card's online payment data, loaded again after a card payment. */
typealias PaymentCard = ui.payment.OnlinePaymentUiData
