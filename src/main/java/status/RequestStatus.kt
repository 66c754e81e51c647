package status

/** The outcome of the card screen's web payment. */
typealias RequestStatus = payment.PaymentStatus
