package ixdeRix

/**
 * Event carrying the payment page URL to open on the web.
 */
data class OpenPaymentOnWebEvent(val url: String) : ComponentBase()
