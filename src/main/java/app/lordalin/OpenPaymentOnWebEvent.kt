/*
 * A one-off screen event that carries the payment URL from LordaLinViewModel's redirection result.
 */
package app.lordalin

internal data class OpenPaymentOnWebEvent(val url: String) : ScreenComponent()
