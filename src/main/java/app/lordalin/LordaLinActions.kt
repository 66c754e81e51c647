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
}
