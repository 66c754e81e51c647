package app.lordalin

/**
 * Callbacks the payment card change screen invokes on its view model.
 */
interface LordaLinActions {

    /**
     * User pressed the pay button.
     */
    fun onPayClicked()

    /**
     * User pressed the back button.
     */
    fun onBackPressed()

    /**
     * User dismissed the error.
     */
    fun onErrorDismissed()

    /**
     * User pressed the close button.
     */
    fun onCloseClicked()

    /**
     * Sets whether the payment is being processed.
     */
    fun setProcessing(isProcessing: Boolean)

    /**
     * User pressed the back arrow of the top bar.
     */
    fun onBack() = onBackPressed()

    /**
     * User pressed the change card button.
     */
    fun onChangeCard() = onPayClicked()

    /**
     * User typed in the card field.
     */
    fun onCardValueChange(value: String)

    /**
     * User tapped the link under the button.
     */
    fun onLinkClick()
}
