package resultstatus

/** The outcome of a card payment, under the name a shared callback writes it by. */
typealias ResultStatus = payment.PaymentStatus
