package solrovel

/** The name the definitions build the payment-method product lookup under; it is [GetPaymentMethodProductCase]. */
typealias PaymentMethodProductCase = GetPaymentMethodProductCase
