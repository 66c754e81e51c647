package payment

import app.missingpayment.domain.ShouldShowCalmeFenCase

/**
 * The name the data source definitions register the missing payment method check under.
 */
typealias GetMissingPaymentMethodFlow = ShouldShowCalmeFenCase
